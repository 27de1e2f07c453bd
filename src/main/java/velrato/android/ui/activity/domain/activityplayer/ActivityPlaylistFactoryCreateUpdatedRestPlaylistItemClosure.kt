package velrato.android.ui.activity.domain.activityplayer

class ActivityPlaylistFactoryCreateUpdatedRestPlaylistItemClosure constructor(val playlist: ActivityPlaylist) : (ActivityPlaylistItem, ActivityPlaylistItem) -> ActivityRestPlaylistItem {
    override fun invoke(previous: ActivityPlaylistItem, next: ActivityPlaylistItem): ActivityRestPlaylistItem {
        // 1. Fetch the current item to compare to
        val currentItem = playlist.items.find { item ->
            item is ActivityRestPlaylistItem &&
                    previous.isSameActivity(item.previousItem) &&
                    previous is StrengthActivityPlaylistItem &&
                    item.previousItem is StrengthActivityPlaylistItem &&
                    previous.setIndex == item.previousItem.setIndex
        } as ActivityRestPlaylistItem? ?: return ActivityRestPlaylistItem(previous, next)

        // 2. Create the new item
        val newItem = ActivityRestPlaylistItem(previous, next)

        // 3. Set the correct result
        if (!currentItem.done
                && (currentItem.initialRestSeconds > 0)
                && (currentItem.initialRestSeconds < currentItem.restSeconds)) {
            // The user tapped on this rest already, but did not complete it yet. Copy the result.
            val initialRestDelta = newItem.restSeconds - currentItem.restSeconds
            // Example: 20 of 60 left and the rest changed to 90 gives 50 left. The result is never
            // negative.
            val newDurationSeconds = Math.max(0, currentItem.initialRestSeconds + initialRestDelta)

            newItem.initialRestSeconds = newDurationSeconds
        } else {
            newItem.done = currentItem.done
        }

        return newItem
    }
}
