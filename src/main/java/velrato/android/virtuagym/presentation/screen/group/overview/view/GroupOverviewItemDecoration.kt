/*
 * Spaces group cards in the two-column grid and leaves every other view type without offsets. The
 * column is judged from a card's position relative to the start of its section, using the start
 * indexes the adapter recorded. Cards get the full keyline1 on their outer side and half of it on
 * the inner side, plus keyline1 below.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItem
import velrato.android.virtuagym.pro.sportgooi.R

class GroupOverviewItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view that is being removed can report NO_POSITION, and such a view gets no offsets.
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val adapter = parent.adapter as GroupOverviewAdapter
        val itemType = adapter.getItemViewType(position)

        if (itemType == 2) {
            val offset = view.resources.getDimensionPixelSize(R.dimen.keyline1)
            // Items that are not GroupOverviewItem keep their absolute position.
            var relativePosition = position

            val item = adapter.items[position]
            if (item is GroupOverviewItem) {
                relativePosition -= if (item.isJoined) {
                    adapter.joinedGroupsStart
                } else {
                    adapter.otherGroupsStart
                }
            }

            // Example: otherGroupsStart 4 and a card at position 7 give 3, which is odd, so it
            // gets right-column spacing.
            val isLeftItem = relativePosition % 2 == 0

            // If keyline1 were 16px, a left card gets 16 left and 8 right and a right card 8 left
            // and 16 right, so the 8 plus 8 between them equals the outer margin.
            if (isLeftItem) {
                outRect.left = offset
                outRect.right = offset / 2
            } else {
                outRect.left = offset / 2
                outRect.right = offset
            }

            outRect.bottom = offset
        }
    }
}
