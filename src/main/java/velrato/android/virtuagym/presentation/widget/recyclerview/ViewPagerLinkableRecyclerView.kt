/*
 * Lets horizontal swipes that start on this RecyclerView move a linked ViewPager2 by fake-dragging
 * it, while other gestures keep their normal handling. onInterceptTouchEvent records the down
 * point and claims the gesture once a horizontal drag is detected. onTouchEvent then feeds each
 * horizontal movement to viewPager and ends the fake drag on up or cancel. viewPager must be
 * assigned before any move is handled.
 */
package velrato.android.virtuagym.presentation.widget.recyclerview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ViewPagerLinkableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : RecyclerView(context, attrs) {

    companion object {}

    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f

    lateinit var viewPager: ViewPager2
    private var dragging = false

    /**
     * For example, with down x=100, previous x=130, current x=160 and y moved 20, the values are
     * 30<50, 60>50 and 20<100, so the drag counts as horizontal.
     */
    fun isHorizontalDrag(event: MotionEvent): Boolean {
        val xDeltaConsecutive = abs(downX - lastX)
        val xDeltaFromDown = abs(downX - event.x)
        val yDelta = abs(downY - event.y)
        return xDeltaConsecutive < 50 && xDeltaFromDown > 50 && yDelta < 100
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            downY = e.y
            downX = e.x
        } else if (e.action == MotionEvent.ACTION_MOVE && (dragging || isHorizontalDrag(e))) {
            dragging = true
            return true
        }
        // lastX is updated here so the next move measures its distance from this event.
        lastX = e.x
        return super.onInterceptTouchEvent(e)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_MOVE && (dragging || isHorizontalDrag(e))) {
            dragging = true
            // The pager moves by the x change since the previous event, so its offset follows the
            // finger step by step.
            viewPager.beginFakeDrag()
            val xDelta = e.x - lastX
            viewPager.fakeDragBy(xDelta)
            lastX = e.x
            return true
        } else if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
            // Reset on release so the next gesture starts detection from fresh coordinates.
            downX = 0f
            downY = 0f
            lastX = 0f
            if (dragging) {
                dragging = false
                viewPager.endFakeDrag()
                return true
            }
        }
        return super.onTouchEvent(e)
    }
}
