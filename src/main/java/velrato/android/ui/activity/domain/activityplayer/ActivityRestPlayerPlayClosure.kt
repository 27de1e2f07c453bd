/*
 * Speaks the announcement for a rest item, choosing the wording by the kind of item that follows
 * the rest.
 */
package velrato.android.ui.activity.domain.activityplayer

import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.common.domain.conversion.Duration
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.concurrent.TimeUnit

class ActivityRestPlayerPlayClosure constructor(val item: ActivityRestPlaylistItem, val player: ActivityRestPlayer) : () -> Unit {
    override fun invoke() {
        // The name spoken is that of the rest item's own activity info.
        val activityName = item.activityInfo.definition.name
        val nextItem = item.nextItem

        // A following item that is neither strength nor cardio gets no announcement.
        when (nextItem) {
            is StrengthActivityPlaylistItem -> {
                // Reps sets build the sentence from rest_intro with the rest seconds, the activity
                // name and a pluralized rep count; otherwise initialReps is read as seconds, so 45
                // becomes a 45-second duration.
                if (nextItem.activityInfo.activity!!.setType == SetType.REPS) {
                    // Rest announcement for strength sets of type: reps
                    val restSeconds = item.initialRestSeconds
                    val reps = nextItem.initialReps
                    player.audioPlayer.speak(player.audioPlayer.resources.getString(R.string.rest_intro, restSeconds.toString(), activityName,
                            player.audioPlayer.resources.getQuantityString(R.plurals.x_reps, reps, reps)))
                } else {
                    // Rest announcement for strength sets of type: time
                    player.audioPlayer.announceRest(item.initialRestSeconds, activityName, Duration(nextItem.initialReps.toLong(), TimeUnit.SECONDS))
                }
            }
            is CardioActivityPlaylistItem -> {
                // Rest announcement for cardio sets
                player.audioPlayer.announceRest(item.initialRestSeconds, activityName, nextItem.initialDuration)
            }
        }
    }
}
