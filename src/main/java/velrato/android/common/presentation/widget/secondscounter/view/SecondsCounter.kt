/*
 * Countdown overlay that shows each number shrinking and fading over one second and hides itself
 * when tapped. The timer and listener are assigned from outside. An external CountDownTimer such
 * as SecondsCounterStartCounterClosure calls animateNumber for each second. hide only cancels the
 * timer that is stored in the timer field.
 */
package velrato.android.common.presentation.widget.secondscounter.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.widget_counter.view.*

class SecondsCounter(context: Context, attributeSet: AttributeSet) : RelativeLayout(context, attributeSet) {

    interface Listener {
        fun onFinished()
        fun onHidden()
    }

    companion object {
        const val DEFAULT_COUNT = 0
    }

    var listener: Listener? = null
    var timer: CountDownTimer? = null
    var counterValue = DEFAULT_COUNT

    init {
        View.inflate(getContext(), R.layout.widget_counter, this)

        CommonInjector.getViewComponent(this).injectSecondsCounter(this)
        counter_holder.setOnClickListener {
            hide()
        }
    }

    // The timer is cancelled first so no later tick can restart the animation after hiding.
    // onHidden is still sent when no timer was set.
    fun hide() {
        timer?.cancel()
        number_text_view.clearAnimation()
        counter_holder.visibility = View.INVISIBLE
        listener?.onHidden()
    }

    fun animateNumber(number: Int) {
        number_text_view.text = number.toString()
        number_text_view.setAlpha(1.0f)
        val scaleAnim = ScaleAnimation(1.0f, 0.25f, 1.0f, 0.25f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnim.setDuration(1000)
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        // The fade starts at 400 ms and lasts 600 ms, so it ends together with the 1000 ms scale
        // and the digit is gone before the next one appears.
        alphaAnimation.setStartOffset(400)
        alphaAnimation.setDuration(600)
        val set = AnimationSet(false)
        set.addAnimation(scaleAnim)
        set.addAnimation(alphaAnimation)
        number_text_view.startAnimation(set)
        // fillAfter keeps the shrunk, transparent end state instead of snapping back to full size.
        number_text_view.animation.fillAfter = true
    }
}
