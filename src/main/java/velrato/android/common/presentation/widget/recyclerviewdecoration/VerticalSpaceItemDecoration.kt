package velrato.android.common.presentation.widget.recyclerviewdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [verticalSpaceHeight] pixels above every item except those of the first row. With
 * [includeEdges] the first row also gets the space above it and the last item gets it below.
 * [itemsPerRow] is the number of items that share a row (for grids); items of the first row get no
 * top space.
 */
open class VerticalSpaceItemDecoration @JvmOverloads constructor(
    private val verticalSpaceHeight: Int,
    private val includeEdges: Boolean = false,
    private val itemsPerRow: Int = 1
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        if (position >= itemsPerRow || includeEdges) {
            outRect.top = verticalSpaceHeight
        }
        val itemCount = parent.adapter?.itemCount ?: 0
        if (includeEdges && position == itemCount - 1) {
            outRect.bottom = verticalSpaceHeight
        }
    }
}
