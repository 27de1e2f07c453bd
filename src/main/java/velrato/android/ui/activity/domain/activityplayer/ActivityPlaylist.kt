/*
 * Tracks a cursor over a fixed list of playlist items. moveToNextPlayableItem scans forward for an
 * item that is not done. selectItemForActivity moves the cursor to the item matching an activity
 * id, plus the set index for strength items. currentItem throws on an empty list.
 */
package velrato.android.ui.activity.domain.activityplayer

class ActivityPlaylist(val items: List<ActivityPlaylistItem>) {

    var currentIndex: Int = 0

    val currentItem
        get() = items[currentIndex]

    fun moveToNextPlayableItem(): Boolean {
        for (index in currentIndex..items.lastIndex) {
            val item = items[index]
            val isBeingDone = !item.done
            // From a rest item, rest items are skipped, including the current one: for [rest,
            // strength] with neither done and the cursor at 0, the cursor moves to 1.
            val shouldBeDoingRest = if (currentItem is ActivityRestPlaylistItem) item !is ActivityRestPlaylistItem else true
            if (isBeingDone && shouldBeDoingRest) {
                currentIndex = index
                return true
            }
        }

        // The cursor is left unchanged when nothing qualifies.
        return false
    }

    fun selectItemForActivity(localId: Long, setIndex: Int): Boolean {
        items.forEachIndexed { index, item ->
            val isSelectedItem = if (item is StrengthActivityPlaylistItem) {
                setIndex == item.setIndex && item.activityInfo.activity!!.localId == localId
            } else if (item is CardioActivityPlaylistItem) {
                item.activityInfo.activity!!.localId == localId
            } else {
                false
            }

            if (isSelectedItem) {
                val shouldInitRestSeconds = currentIndex != index
                // When leaving a rest item for a different item, its initialRestSeconds is reset
                // to restSeconds.
                if (shouldInitRestSeconds && currentItem is ActivityRestPlaylistItem) {
                    (currentItem as? ActivityRestPlaylistItem)?.let { restItem -> restItem.initialRestSeconds = restItem.restSeconds }
                }
                currentIndex = index
                return true
            }
        }

        return false
    }
}
