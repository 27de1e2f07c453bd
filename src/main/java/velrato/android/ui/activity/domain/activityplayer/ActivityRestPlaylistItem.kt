package velrato.android.ui.activity.domain.activityplayer

/**
 * Class that represents an activity rest interval. The class encapsulates information about
 * previous and next playlist item and the rest duration, which is derived from the previous
 * playlist item.
 *
 * @param previousItem - previous playlist item
 * @param nextItem - next playlist item
 */
class ActivityRestPlaylistItem(
    val previousItem: ActivityPlaylistItem,
    val nextItem: ActivityPlaylistItem
) : ActivityPlaylistItem(nextItem.activityInfo) {

    /**
     * Rest length comes from the item before the rest: a positive rest period set on the cardio
     * activity wins, then the definition's default rest if enabled, else 30 seconds.
     */
    var restSeconds: Int = when (previousItem) {
        is CardioActivityPlaylistItem -> {
            val pauseBetweenCardios =
                previousItem.activityInfo.activity!!.restPeriodAfterExercise
            when {
                pauseBetweenCardios != null && pauseBetweenCardios > 0 -> {
                    pauseBetweenCardios
                }
                previousItem.activityInfo.definition.hasRestPeriodAfterExercise -> {
                    previousItem.activityInfo.definition.restPeriodAfterExercise
                }
                else -> {
                    // default rest disabled, fall back to 30 seconds
                    30
                }
            }
        }
        is StrengthActivityPlaylistItem -> {
            // After a strength set the rest is whatever getSetDuration reports for that set index;
            // any other previous item type gives no rest.
            previousItem.activityInfo.getSetDuration(previousItem.setIndex)
        }
        else -> {
            0
        }
    }

    /**
     * Snapshot of the computed rest so a countdown can change restSeconds and later be compared
     * against or restored from this value.
     */
    var initialRestSeconds = restSeconds

    /**
     * Marking done re-snapshots the current restSeconds as the new initial value instead of
     * restoring the old one.
     */
    override var done: Boolean = false
        set(done) {
            field = done
            initialRestSeconds = restSeconds
        }
}
