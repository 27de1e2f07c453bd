/*
 * Applies a batch of items to the diary activity's adapter when run: kind 1 replaces the whole
 * list, kind 0 prepends the batch, and any other kind inserts it before the last item.
 */
package diary

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity

class DiaryListUpdater(private val activity: DiaryActivity, private val items: List<Any?>, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                activity.adapter.setItems(items as List<ListItem>)
            }
            0 -> {
                val adapter = activity.adapter
                @Suppress("UNCHECKED_CAST")
                adapter.items = adapter.items.toMutableList().apply { addAll(0, items as List<ListItem>) }
                adapter.notifyItemRangeInserted(0, items.size)
            }
            else -> {
                val adapter = activity.adapter
                // Needs at least one existing item; with 5 items the batch lands at position 4,
                // ahead of the final item.
                val insertionPosition = adapter.items.size - 1 // Insert before the last item
                @Suppress("UNCHECKED_CAST")
                adapter.items = adapter.items.toMutableList().apply { addAll(insertionPosition, items as List<ListItem>) }
                adapter.notifyItemRangeInserted(insertionPosition, items.size)
            }
        }
    }
}
