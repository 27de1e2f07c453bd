package velrato.android.ui.activity.presentation.widget.video.activity.model

import android.content.Context
import javax.inject.Inject

class LocalUriRetrieveInteractor @Inject constructor() : UriRetrieveInteractor() {
    /**
     * Field-injected after construction; reading it before injection throws.
     */
    @Inject lateinit var context: Context
}
