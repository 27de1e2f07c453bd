/*
 * Holds a cardio item's remaining duration, which starts at the activity's duration. Setting done,
 * whether true or false, restores duration to initialDuration.
 */
package velrato.android.ui.activity.domain.activityplayer

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.domain.conversion.Duration

open class CardioActivityPlaylistItem(activityInfo: ActivityInfo) : ActivityPlaylistItem(activityInfo) {

    /**
     * Throws if activityInfo.activity is null.
     */
    var initialDuration: Duration = activityInfo.activity!!.duration

    var duration: Duration = initialDuration

    override var done: Boolean = false
        set(done) {
            field = done
            duration = initialDuration
        }
}
