/*
 * A horizontal selector where a sliding element is dragged or tapped onto text options built from
 * string resources. setOptions fills the options list and attaches a SliderOptionLayoutListener,
 * which calls selectOption once the starting option has been laid out. selectOption restyles every
 * option and moves the element to the chosen option's x through a ViewDragHelper;
 * SliderViewDragCallback handles the drags and computeScroll advances the settle animation. All
 * touches are consumed here. maxPosition caches the clamp limit for dragging.
 */
package velrato.android.common.presentation.widget.slider

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.widget_slider.view.*
import kotlin.math.max
import kotlin.math.min

class SliderView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface Listener {
        fun onOptionSelected(position: Int)
        fun onDragStarted()
        fun onDragSettled()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    @JvmField
    var listener: Listener? = null
    internal var settling = false
    val options: MutableList<TextView> = mutableListOf()
    var maxPosition: Int? = null
    /**
     * Holds a copy of an ACTION_DOWN that landed outside the sliding element, kept until the
     * matching up or cancel event.
     */
    private var pendingTouchEvent: MotionEvent? = null
    var dragHelper: ViewDragHelper

    init {
        UIExtensionsUtils.inflate(this, R.layout.widget_slider, true)
        dragHelper = ViewDragHelper.create(
            sliding_container,
            SliderViewDragCallback(this)
        )
        // A relayout of the element can move the options, so the cached clamp limit is dropped and
        // the drag callback recomputes it from the last option's x.
        sliding_element.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> maxPosition = null }
    }

    private fun setOptionAsSelected(textView: TextView) {
        textView.setTextAppearance(context, R.style.TextBody2_SemiBold)
    }

    private fun setOptionAsUnselected(textView: TextView) {
        textView.setTextAppearance(context, R.style.TextBody2)
        textView.setTextColor(ContextCompat.getColor(context, R.color.fg_text_tertiary))
    }

    private fun isPointInside(view: View?, x: Float, y: Float): Boolean {
        return view?.let {
            (x in it.left.toFloat()..it.right.toFloat()) && (y in it.top.toFloat() .. it.bottom.toFloat())
        } ?: false
    }

    fun setOptions(optionsList: List<Int>, startingPosition: Int) {
        // Values below 0 become 0 (for example -2 becomes 0). The styling below still compares
        // against the unclamped startingPosition.
        val position = max(0, min(startingPosition, optionsList.size))
        // The weight sum equals the option count, so child weights count in option slots.
        sliding_container.weightSum = optionsList.size.toFloat()
        options.clear()
        maxPosition = null
        options_container.removeAllViews()
        optionsList.forEachIndexed { index, resource ->
            val textView = UIExtensionsUtils.inflate(options_container, R.layout.widget_slider_text_view) as TextView
            textView.text = resources.getString(resource)

            if (index == startingPosition) {
                setOptionAsSelected(textView)
            } else {
                setOptionAsUnselected(textView)
            }

            if (index == position) {
                // The option's x is known only after layout, so the listener selects it then and
                // removes itself.
                textView.addOnLayoutChangeListener(SliderOptionLayoutListener(this, position, textView))
            }

            options_container.addView(textView)
            options.add(textView)
        }
    }

    fun selectOption(position: Int) {
        // Throws IndexOutOfBoundsException for a position outside the options list.
        val selectedOption = options[position]

        options.forEach { it ->
            if (it == selectedOption) {
                setOptionAsSelected(it)
            } else {
                setOptionAsUnselected(it)
            }
        }

        val positionX = selectedOption.x.toInt()

        if (dragHelper.viewDragState == ViewDragHelper.STATE_DRAGGING) {
            // The view is still captured, so settle it at the option instead of starting a new slide
            settling = !dragHelper.settleCapturedViewAt(positionX, 0)
        } else {
            // This only starts the slide. computeScroll moves the element frame by frame.
            dragHelper.smoothSlideViewTo(sliding_element, positionX, 0)
        }
    }

    override fun computeScroll() {
        // continueSettling returns true while the settle still has frames to run, so another frame
        // is requested each time.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        dragHelper.shouldInterceptTouchEvent(event)
        // The event must always be processed by this element.
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The drag helper sees every event first, so dragging the element works alongside the tap
        // handling below.
        dragHelper.processTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!isPointInside(sliding_element, event.x, event.y)) {
                    // Change the selection based on the point in which the click was done
                    pendingTouchEvent = MotionEvent.obtain(event)
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // A stored event exists only for touches that started outside the element, so
                // releasing a drag of the element does not select an option here.
                pendingTouchEvent?.let { downEvent ->
                    options.forEachIndexed { index, option ->
                        // Select the option when both the down and the up point are inside it
                        val acceptedPosition = isPointInside(option, downEvent.x, downEvent.y)
                        val currentPosition = isPointInside(option, event.x, event.y)

                        // For example, a touch that goes down in option 1 and up in option 2
                        // selects nothing, while down and up both in option 2 selects index 2.
                        if (acceptedPosition && currentPosition) {
                            selectOption(index)
                            listener?.onOptionSelected(index)
                        }
                    }

                    // The obtained copy is recycled, and the field is cleared so a stale down
                    // event is never compared again.
                    downEvent.recycle()
                    pendingTouchEvent = null
                }
            }
        }

        return true
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
