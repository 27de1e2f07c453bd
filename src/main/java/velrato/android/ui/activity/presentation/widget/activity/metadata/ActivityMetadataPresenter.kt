/*
 * Injectable presenter that nests a ViewType enum with the values NONE, CARDIO and STRENGTH.
 */
package velrato.android.ui.activity.presentation.widget.activity.metadata

import javax.inject.Inject

class ActivityMetadataPresenter @Inject constructor(){

    init {
        val viewType = ViewType.NONE
    }

    enum class ViewType {
        NONE,
        CARDIO,
        STRENGTH
    }
}
