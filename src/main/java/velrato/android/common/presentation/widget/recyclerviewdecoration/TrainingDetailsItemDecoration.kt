/*
 * Item decoration that paints a band of the given color, spaceHeight tall, in the gap directly
 * above each child currently laid out.
 */
package velrato.android.common.presentation.widget.recyclerviewdecoration

import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class TrainingDetailsItemDecoration(
    private val spaceHeight: Int,
    @ColorInt private val color: Int
) : VerticalSpaceItemDecoration(spaceHeight, false) {

    private val paint = Paint()

    /**
     * ItemDecoration.onDraw runs before the items are drawn, so the bands sit underneath them.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        parent.children
                .forEach {
                    val view = it
                    val params = view.layoutParams as RecyclerView.LayoutParams
                    // Example: child top 300, top margin 8 and spaceHeight 16 give a band from 276
                    // to 292.
                    val bottom = view.top - params.topMargin
                    val top = bottom - spaceHeight

                    paint.color = color
                    canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
                }
    }
}
