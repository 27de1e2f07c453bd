package velrato.android.ui.activity.domain.activityplayer

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo

class ActivityPlaylistFactoryCreateUpdatedStrengthPlaylistItemClosure constructor(val playlist: ActivityPlaylist) : (ActivityInfo, Int) -> StrengthActivityPlaylistItem {
    override fun invoke(activityInfo: ActivityInfo, setInfoIndex: Int): StrengthActivityPlaylistItem {
        // 1. Fetch the current playlist item to compare to
        val currentItem = playlist.items.find { item ->
            item is StrengthActivityPlaylistItem &&
                    activityInfo.activity!!.localId == item.activityInfo.activity!!.localId &&
                    item.setIndex == setInfoIndex
        } as StrengthActivityPlaylistItem? ?: return StrengthActivityPlaylistItem(activityInfo, setInfoIndex)

        // 2. Create the new item
        val newItem = StrengthActivityPlaylistItem(activityInfo, setInfoIndex)

        // 3. Set the correct result
        if (currentItem.activityInfo.activity!!.setType == newItem.activityInfo.activity!!.setType) {
            if (!currentItem.done
                    && (currentItem.reps > 0)
                    && (currentItem.reps < currentItem.initialReps)) {
                // The user tapped on this activity already, but did not complete it yet. Copy the result.
                val initialRepsDelta = newItem.initialReps - currentItem.initialReps
                // Example: 4 of 10 reps left and the target raised to 12 gives 6 left. Reaching 0
                // marks the set done.
                val newReps = Math.max(0, currentItem.reps + initialRepsDelta)

                newItem.done = (newReps == 0)
                newItem.reps = newReps
            } else {
                newItem.done = currentItem.done
            }
        }

        return newItem
    }
}
