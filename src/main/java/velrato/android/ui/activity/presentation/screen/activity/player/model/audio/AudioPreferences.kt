package velrato.android.ui.activity.presentation.screen.activity.player.model.audio

import velrato.android.common.presentation.resource.ResourceRetriever
import javax.inject.Inject

class AudioPreferences @Inject constructor() {

    /**
     * Set by injection; reading it before then throws.
     */
    @Inject lateinit var resourceRetriever: ResourceRetriever

}
