package velrato.android.common.presentation.widget.button

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * A class, that can be used as a TouchListener on any view (e.g. a Button).
 * It cyclically runs a clickListener, emulating keyboard-like behaviour. First
 * click is fired immediately, next one after the initialInterval, and subsequent
 * ones after the normalInterval.
 */
class RepeatListener(
    private val initialInterval: Int,
    private val normalInterval: Int,
    private val clickListener: View.OnClickListener?,
    private val graduallyIncreaseSpeed: Boolean
) : View.OnTouchListener {

    /**
     * Held between touches so the repeating runnable knows which view to click and un-press.
     */
    private var pressedView: View? = null

    private val handler = Handler()

    /**
     * Factor by which the currentInterval is multiplied on each repeat to speed it up.
     */
    private val gradualSpeedIncreaseConstant = 0.98

    /**
     * Replaced by normalInterval in init; this value is never used for timing.
     */
    private var currentInterval = 200

    private val repeatRunnable: Runnable = object : Runnable {
        override fun run() {
            // The next repeat is scheduled before the click so the listener's time does not shift
            // the cadence.
            if (pressedView!!.isEnabled) {
                handler.postDelayed(this, currentInterval.toLong())
                if (graduallyIncreaseSpeed) {
                    // Each repeat shortens the delay by 2%, e.g. 100 ms becomes 98 then 96,
                    // rounded to the nearest millisecond.
                    currentInterval = (currentInterval * gradualSpeedIncreaseConstant).roundToInt()
                }
                clickListener?.onClick(pressedView)
            } else {
                handler.removeCallbacks(this)
                pressedView!!.isPressed = false
                pressedView = null
            }
        }
    }

    init {
        // Zero intervals are allowed; only negative ones are rejected.
        if (initialInterval < 0 || normalInterval < 0) {
            throw IllegalArgumentException("negative interval")
        }
        currentInterval = normalInterval
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // Clears any pending repeat so a new press never runs two chains at once.
                handler.removeCallbacks(repeatRunnable)
                handler.postDelayed(repeatRunnable, initialInterval.toLong())
                pressedView = view
                view.isPressed = true
                // The first click fires immediately; repeats start after initialInterval.
                clickListener?.onClick(view)
                return true
            }
            // Release or cancel ends the repeats; the touch event is consumed so no normal click
            // follows.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // reset the current interval to the normal one when the button is released.
                if (graduallyIncreaseSpeed) {
                    currentInterval = normalInterval
                }
                handler.removeCallbacks(repeatRunnable)
                pressedView?.isPressed = false
                pressedView = null
                return true
            }
        }
        // Other events such as moves are not consumed.
        return false
    }
}
