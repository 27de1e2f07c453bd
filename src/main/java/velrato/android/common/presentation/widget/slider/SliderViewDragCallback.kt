package velrato.android.common.presentation.widget.slider

import android.view.View
import androidx.customview.widget.ViewDragHelper
import kotlinx.android.synthetic.main.widget_slider.view.*
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class SliderViewDragCallback(private val sliderView: SliderView) : ViewDragHelper.Callback() {

    private var dragStartX = 0f
    private var dragStartTime = 0L

    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
        if (sliderView.maxPosition == null) {
            // Throws NoSuchElementException if no options have been set.
            val lastOption = sliderView.options.last()
            sliderView.maxPosition = lastOption.x.toInt()
        }

        // Limit the dragging area to the options
        return max(0, min(left, sliderView.maxPosition!!))
    }

    override fun onViewDragStateChanged(state: Int) {
        when (state) {
            ViewDragHelper.STATE_IDLE -> sliderView.listener?.onDragSettled()
            ViewDragHelper.STATE_DRAGGING -> sliderView.listener?.onDragStarted()
        }
    }

    override fun onViewReleased(releasedChild: View, xVel: Float, yVel: Float) {
        // Calculate the velocity based on the pixels and the time the view has been dragged for.
        val velocity = (releasedChild.x - dragStartX) / (System.currentTimeMillis() - dragStartTime)
        val position: Int
        // NaN fails this test and falls back to the middle-point rule.
        if (abs(velocity) > 0.6f) {
            // On a fast release, select the next option in the direction of the movement
            if (velocity < 0) {
                // Go backwards until the right target is found
                position = sliderView.options.indexOfLast { it.x <= releasedChild.x }
            } else {
                // Go forward until the right target is found
                position = sliderView.options.indexOfFirst { it.x >= releasedChild.x }
            }
        } else {
            // Select the last option that starts before the middle of the released view
            val middleX = releasedChild.x + (releasedChild.width / 2f)

            // E.g. a 100 px handle released at x 150 has middle 200, picking the last option
            // starting at or before 200.
            position = sliderView.options.indexOfLast { it.x <= middleX }
        }

        sliderView.selectOption(position)
        sliderView.listener?.onOptionSelected(position)
    }

    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
        // Start time and x are recorded on every capture attempt, so they reflect the latest touch
        // even on other children.
        dragStartTime = System.currentTimeMillis()
        dragStartX = child.x
        return child == sliderView.sliding_element
    }
}
