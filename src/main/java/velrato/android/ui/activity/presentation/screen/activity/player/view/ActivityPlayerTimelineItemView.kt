/*
 * A horizontal row that groups timeline images, wrapping its content with a keyline1 end margin.
 * setHighlighted swaps the outline drawable and decides how the child images look. When the row is
 * highlighted, only the image at the given position is shown as current; otherwise every image is
 * dimmed.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.view

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * A custom Player Timeline view holder.
 */
class ActivityPlayerTimelineItemView(
    context: Context,
    val itemListener: ActivityPlayerTimelineView.ItemListener
) : LinearLayout(context) {

    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            marginEnd = resources.getDimensionPixelSize(R.dimen.keyline1)
        }
    }

    /**
     * A position past the last child leaves every image dimmed.
     */
    private fun setChildSelected(currentActivityPositionInSet: Int) {
        var position = 0
        children.forEach { view ->
            if (view is ActivityPlayerTimelineItemImage) {
                if (position == currentActivityPositionInSet) {
                    view.setAsCurrent()
                } else {
                    view.setDimmed()
                }
            }
            // The counter advances for every child, image or not, so the position indexes all
            // children. With children [image, other, image] and position 2, the second image
            // becomes current.
            position++
        }
    }

    fun setHighlighted(highlighted: Boolean, currentActivityPositionInSet: Int) {
        if (highlighted) {
            background = context.getDrawable(R.drawable.player_timeline_item_outline_highlighted)
            setChildSelected(currentActivityPositionInSet)
        } else {
            background = context.getDrawable(R.drawable.player_timeline_item_outline)
            children.forEach { view ->
                if (view is ActivityPlayerTimelineItemImage) {
                    view.setDimmed()
                }
            }
        }
    }
}
