/*
 * A timer that ticks every 100 ms and, once per elapsed second, lowers a shared count and animates
 * it on the counter. When it finishes, it hides the counter and notifies the listener. Both
 * references must hold non-null values.
 */
package velrato.android.common.presentation.widget.secondscounter.view

import android.os.CountDownTimer
import android.view.View
import kotlinx.android.synthetic.main.widget_counter.view.*
import java.util.concurrent.atomic.AtomicReference

class SecondsCounterStartCounterClosure(private val remaining: AtomicReference<Long?>,
                          private val count: AtomicReference<Int?>,
                          private val counter: SecondsCounter): CountDownTimer(remaining.get()!!, 100) {
    override fun onFinish() {
        counter.counter_holder.visibility = View.INVISIBLE
        counter.listener?.onFinished()
    }

    override fun onTick(millisUntilFinished: Long) {
        val remainingMillis = remaining.get()!!
        // For example, with remaining at 5000, a tick at 3950 ms left passes (3950 < 4000), so
        // remaining becomes 4000 and the count drops by one.
        if (millisUntilFinished < remainingMillis - 1000) {
            remaining.set(remainingMillis - 1000)
            val number = count.get()!! - 1
            count.set(number)
            counter.animateNumber(number)
        }
    }

}
