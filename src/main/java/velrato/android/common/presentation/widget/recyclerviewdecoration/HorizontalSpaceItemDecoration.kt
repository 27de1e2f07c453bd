package velrato.android.common.presentation.widget.recyclerviewdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [horizontalSpaceWidth] pixels between neighbouring items of a horizontal list; there is no
 * space before the first item or after the last. With [reverseLayout] set the space goes on the
 * right of each item instead, for lists that lay out from the right.
 */
open class HorizontalSpaceItemDecoration(private val horizontalSpaceWidth: Int) : RecyclerView.ItemDecoration() {

    var reverseLayout: Boolean = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (position > 0) {
            outRect.left = horizontalSpaceWidth
        }
        // In a reversed list item 0 sits at the right end, so the gap moves to the item's right.
        if (reverseLayout) {
            outRect.right = outRect.left
            outRect.left = 0
        }
    }
}
