/*
 * Adds vertical gaps between diary list items based on each item's view type from DiaryAdapter.
 * Full gaps come from the content_spacing dimension, and a 2-pixel gap is used otherwise. The
 * firstDayHasTopSpacing flag can drop the top gap for the first two positions.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryAdapter
import velrato.android.virtuagym.pro.sportgooi.R

class DiaryVerticalSpaceItemDecoration(
        val context: Context,
        val adapter: DiaryAdapter,
        val firstDayHasTopSpacing: Boolean = true) : RecyclerView.ItemDecoration() {

    /**
     * True for every position when the flag is set; otherwise only positions above 1 qualify, so
     * positions 0 and 1 get no top gap.
     */
    fun shouldAddTopSpacing(position: Int)
            = firstDayHasTopSpacing || (!firstDayHasTopSpacing && position > 1)

    override fun getItemOffsets(outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State) {
        // Read on every call and truncated to whole pixels.
        val topBottomSpacing = context.resources
                .getDimension(R.dimen.content_spacing).toInt()
        val smallTopBottomSpacing = 2

        // NO_POSITION (-1) is possible during removal animations, and such a view gets no offsets.
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == RecyclerView.NO_POSITION) return
        val currentItemViewType = adapter.getItemViewType(itemPosition)
        when (currentItemViewType) {
            // Type 3 sets only a top gap and leaves the bottom offset untouched.
            3 -> if (shouldAddTopSpacing(itemPosition)) {
                outRect.top = topBottomSpacing
            }

            2 -> {
                if (shouldAddTopSpacing(itemPosition)) {
                    outRect.top = topBottomSpacing
                }
                outRect.bottom = topBottomSpacing
            }

            12 -> {
                // No spacing for this view type
            }

            else -> {
                // Example: an item at position 5 whose neighbour at position 4 is type 3 gets the
                // full top gap, while one following any other type gets 2 pixels; the bottom gap
                // is always full in this branch.
                if (itemPosition > 0
                        && adapter.getItem(itemPosition - 1).getViewType() == 3
                        && shouldAddTopSpacing(itemPosition)) {
                    // Full top spacing when the previous item is of view type 3
                    outRect.top = topBottomSpacing
                } else {
                    outRect.top = smallTopBottomSpacing
                }
                outRect.bottom = topBottomSpacing
            }
        }
    }
}
