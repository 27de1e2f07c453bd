/*
 * Gives each grid cell a spacing gap at its bottom, at the top of the first row and on the outer
 * edges. The inner side offsets come from BarHeightCalculator, called with a weight, the span
 * count and the spacing.
 */
package velrato.android.common.presentation.screen.equipmentfilter.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import listeners.BarHeightCalculator

class FilterEquipmentItemDecoration(val spanCount: Int, val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Kotlin's % keeps the sign, so NO_POSITION (-1) yields column -1 and lands in the
        // middle-column branch.
        val position = parent.getChildAdapterPosition(view) // item position
        // Example: spanCount 3, position 7 gives column 1, a middle cell.
        val column = position % spanCount // item column

        // With spanCount 3, only positions 0, 1 and 2 get a top gap.
        if (position < spanCount) { // top edge
            outRect.top = spacing
        }
        outRect.bottom = spacing // item bottom

        // When spanCount is 1, column 0 is also the last column, and this branch wins. With
        // spanCount 2 there is no middle column.
        if (column == 0) { // item is in first column
            outRect.left = spacing
            outRect.right = BarHeightCalculator.calculate(1.0f, spanCount, spacing.toFloat())
        } else if (column == spanCount - 1) { // item is in last column
            outRect.left = BarHeightCalculator.calculate(1.0f, spanCount, spacing.toFloat())
            outRect.right = spacing
        } else { // item is in middle column
            // Middle cells use weight 2 on both sides, while edge cells use weight 1 on their
            // inner side only.
            outRect.right = BarHeightCalculator.calculate(2.0f, spanCount, spacing.toFloat())
            outRect.left = BarHeightCalculator.calculate(2.0f, spanCount, spacing.toFloat())
        }
    }
}
