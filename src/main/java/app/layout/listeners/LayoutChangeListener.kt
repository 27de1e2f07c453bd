package app.layout.listeners

import android.view.View
import androidx.customview.widget.ViewDragHelper
import velrato.android.common.presentation.widget.slider.SliderView

class LayoutChangeListener : View.OnLayoutChangeListener {
    val type: Int
    val target: Any

    /**
     * Each constructor records a type code that selects the branch onLayoutChange takes: 2 for the
     * slider.
     */
    constructor(target: SliderView) {
        type = 2
        this.target = target
    }

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when (type) {
            else -> {
                val target = target as SliderView
                // The slider's drag helper state decides below whether this layout pass may move
                // the view.
                val viewDragState = target.dragHelper.viewDragState
                // Restore the previous bounds while the drag helper is active
                if (target.settling || (viewDragState == ViewDragHelper.STATE_IDLE && oldLeft > 0) || viewDragState == ViewDragHelper.STATE_DRAGGING || viewDragState == ViewDragHelper.STATE_SETTLING) {
                    view.top = oldTop
                    view.bottom = oldBottom
                    view.left = oldLeft
                    view.right = oldRight
                }
            }
        }
    }
}
