/*
 * Open base class with no members, which LocalUriRetrieveInteractor extends.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.model

open class UriRetrieveInteractor {
}
