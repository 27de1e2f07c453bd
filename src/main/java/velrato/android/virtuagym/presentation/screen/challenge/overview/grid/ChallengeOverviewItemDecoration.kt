/*
 * Spaces the tiles of a two-column grid, giving a full keyline on the outer side and half a
 * keyline on the inner side so that neighbours add up to one keyline. Every tile also gets a
 * bottom margin, and the first row gets a top margin when the list has no leading header. Which
 * side counts as outer follows position parity, flipped when a header leads the list and the
 * adapter's proCount is odd. Sub-header rows get no offsets.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.grid

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import velrato.android.virtuagym.presentation.screen.challenge.overview.model.ChallengeItem
import velrato.android.virtuagym.pro.sportgooi.R

class ChallengeOverviewItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position get no offset.
        if (position == RecyclerView.NO_POSITION) return
        val adapter = parent.adapter as ChallengeGridAdapter
        val viewType = adapter.getItemViewType(position)
        val isViewTypeItem = viewType == ChallengeGridAdapter.ChallengeViewType.ITEM
        // True when row 0 is not a tile, meaning the list starts with a header.
        val isChallengeJoinedListHeaderItems = adapter.getItemViewType(0) != ChallengeGridAdapter.ChallengeViewType.ITEM

        if (isViewTypeItem) {
            val column = position % 2
            val challengeItem = adapter.getItem(position) as ChallengeItem

            val keyline1Margin = view.resources.getDimensionPixelSize(R.dimen.keyline1)
            val halfKeyline1Margin = keyline1Margin / 2

            // False only when a header leads and proCount is odd. For example, with a header and 3
            // joined tiles, position 1 lands in column 1 but is treated as the left side.
            val shouldAddKeyLineMargin = !isChallengeJoinedListHeaderItems || adapter.proCount % 2 == 0

            // when there are joined items, we show a header. To make the spacing work, we reverse the value of even/uneven
            val isLeftSide = if (shouldAddKeyLineMargin) column == 0 else column == 1
            // When parity is not shifted, joined tiles flip sides once more.
            val actualIsLeftSide = if (challengeItem.challenge.joined && shouldAddKeyLineMargin) !isLeftSide else isLeftSide

            if (actualIsLeftSide) {
                outRect.left = keyline1Margin
                outRect.right = halfKeyline1Margin
            } else {
                outRect.left = halfKeyline1Margin
                outRect.right = keyline1Margin
            }
            outRect.bottom = keyline1Margin
            if (position < 2 && !isChallengeJoinedListHeaderItems) {
                outRect.top = keyline1Margin
            }
        }
    }
}
