/*
 * Tracks the reps left in one set of a strength activity. Setting done resets reps to initialReps.
 */
package velrato.android.ui.activity.domain.activityplayer

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo

open class StrengthActivityPlaylistItem(
    activityInfo: ActivityInfo,
    var setIndex: Int
) : ActivityPlaylistItem(activityInfo) {

    /**
     * A missing set at setIndex gives 0 reps, and a null activity throws.
     */
    var initialReps = activityInfo.activity!!.getSet(setIndex)?.amount ?: 0

    var reps = initialReps

    override var done: Boolean = false
        set(done) {
            field = done
            reps = initialReps
        }
}
