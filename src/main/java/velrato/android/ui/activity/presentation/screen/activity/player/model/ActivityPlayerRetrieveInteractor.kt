/*
 * Gives injected access to an ActivityInfoRepository plus a mutable timestamp, which stays 0 until
 * a caller sets it.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.model

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository
import javax.inject.Inject

class ActivityPlayerRetrieveInteractor @Inject constructor() {
    @Inject lateinit var activityInfoRepository: ActivityInfoRepository

    var timestamp: Long = 0
}
