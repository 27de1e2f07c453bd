package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the background colour and the action icon behind a row while it is swiped: the colour
 * fills the strip the row has moved away from, and the icon sits vertically centred in that strip,
 * a fixed margin from the row's edge. Nothing is drawn when the row is not offset or the action is
 * not a swipe.
 */
class RecyclerViewSwipeDecorator private constructor(
    private val canvas: Canvas,
    private val recyclerView: RecyclerView,
    private val viewHolder: RecyclerView.ViewHolder,
    private val dX: Float,
    private val actionState: Int
) {
    private var swipeLeftBackgroundColor: Int? = null
    private var swipeLeftActionIconId: Int = 0
    private var swipeRightBackgroundColor: Int? = null
    private var swipeRightActionIconId: Int = 0

    fun decorate() {
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE || dX == 0f) {
            return
        }
        val itemView = viewHolder.itemView
        val iconMargin = (ICON_MARGIN_DP * recyclerView.resources.displayMetrics.density).toInt()
        val swipingRight = dX > 0
        val left = if (swipingRight) itemView.left else itemView.right + dX.toInt()
        val right = if (swipingRight) itemView.left + dX.toInt() else itemView.right

        val color = if (swipingRight) swipeRightBackgroundColor else swipeLeftBackgroundColor
        color?.let {
            val paint = Paint().apply { this.color = it }
            canvas.drawRect(left.toFloat(), itemView.top.toFloat(), right.toFloat(), itemView.bottom.toFloat(), paint)
        }

        val iconId = if (swipingRight) swipeRightActionIconId else swipeLeftActionIconId
        if (iconId != 0) {
            val icon = ContextCompat.getDrawable(recyclerView.context, iconId) ?: return
            val iconSize = icon.intrinsicHeight
            val top = itemView.top + (itemView.height - iconSize) / 2
            val iconLeft = if (swipingRight) itemView.left + iconMargin else itemView.right - iconMargin - icon.intrinsicWidth
            // The icon only shows once the uncovered strip is wide enough to hold it.
            if ((swipingRight && dX > iconMargin + icon.intrinsicWidth) || (!swipingRight && -dX > iconMargin + icon.intrinsicWidth)) {
                icon.setBounds(iconLeft, top, iconLeft + icon.intrinsicWidth, top + iconSize)
                icon.draw(canvas)
            }
        }
    }

    class Builder(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        @Suppress("UNUSED_PARAMETER") dY: Float,
        actionState: Int,
        @Suppress("UNUSED_PARAMETER") isCurrentlyActive: Boolean
    ) {
        private val decorator = RecyclerViewSwipeDecorator(canvas, recyclerView, viewHolder, dX, actionState)

        fun addSwipeLeftBackgroundColor(color: Int): Builder = apply { decorator.swipeLeftBackgroundColor = color }

        fun addSwipeLeftActionIcon(drawableId: Int): Builder = apply { decorator.swipeLeftActionIconId = drawableId }

        fun addSwipeRightBackgroundColor(color: Int): Builder = apply { decorator.swipeRightBackgroundColor = color }

        fun addSwipeRightActionIcon(drawableId: Int): Builder = apply { decorator.swipeRightActionIconId = drawableId }

        fun decorate() {
            decorator.decorate()
        }
    }

    companion object {
        private const val ICON_MARGIN_DP = 16
    }
}
