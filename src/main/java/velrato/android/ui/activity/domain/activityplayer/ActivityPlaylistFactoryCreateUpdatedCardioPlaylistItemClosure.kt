package velrato.android.ui.activity.domain.activityplayer

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.domain.conversion.Duration
import java.util.concurrent.TimeUnit

class ActivityPlaylistFactoryCreateUpdatedCardioPlaylistItemClosure constructor(val playlist: ActivityPlaylist) : (ActivityInfo) -> CardioActivityPlaylistItem {
    override fun invoke(activityInfo: ActivityInfo): CardioActivityPlaylistItem {
        // 1. Fetch the current playlist item to compare to
        val currentItem = playlist.items.find { item ->
            item is CardioActivityPlaylistItem &&
                    activityInfo.activity!!.localId == item.activityInfo.activity!!.localId
        } as? CardioActivityPlaylistItem ?: return CardioActivityPlaylistItem(activityInfo)

        // 2. Create the new item
        val newItem = CardioActivityPlaylistItem(activityInfo)

        // 3. Set the correct result
        if (!currentItem.done
                && (currentItem.duration.totalSeconds > 0)
                && (currentItem.duration.totalSeconds < currentItem.initialDuration.totalSeconds)) {
            // The user tapped on this activity already, but did not complete it yet. Copy the result.
            val initialDurationDelta = newItem.initialDuration.totalSeconds - currentItem.initialDuration.totalSeconds
            // Shifts the remaining time by how much the planned duration changed. Example:
            // remaining 30 of 60, new plan 90, gives 60 remaining. Shrinking the plan can reach 0,
            // which marks the item done.
            val newDurationSeconds = Math.max(0, currentItem.duration.totalSeconds + initialDurationDelta)

            newItem.done = (newDurationSeconds == 0)
            newItem.duration = Duration(newDurationSeconds.toLong(), TimeUnit.SECONDS)
        } else {
            // Untouched or finished items keep only the done flag, and the new duration stays as
            // created.
            newItem.done = currentItem.done
        }

        return newItem
    }
}
