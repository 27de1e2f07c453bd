/*
 * Countdown overlay that inflates its own layout, gets an audio player by injection and prepares
 * it during construction. startCountdown stops any run in progress, tells the listener it started
 * and posts a runnable seeded with startTime in seconds and in milliseconds. stopCountdown removes
 * that runnable and cancels countdownTimer. Each number passed to showCountdownText shrinks and
 * fades out over 400 ms. animateCountdownStep then plays that number's sound and pops the next
 * lower number, or GO after 1, back in over 200 ms.
 */
package velrato.android.ui.activity.presentation.widget.activity.player

import android.content.Context
import android.os.CountDownTimer
import app.dispatch.DispatchRunnable
import java.util.concurrent.atomic.AtomicReference
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class ActivityPlayerCountdown(context: Context, attributeSet: AttributeSet) :
    RelativeLayout(context, attributeSet) {
    @Inject lateinit var audioPlayer: ActivityAudioPlayer

    interface Listener {
        fun onCountdownStarted()
        fun onCountdownFinished()
        fun onCountdownTick(startTime: Int, timeLeft: Int)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var listener: Listener? = null


    /**
     * Seconds to count down from; it is read only when startCountdown builds its references, so
     * set it before that call.
     */
    var startTime: Int = 0
    init {
        View.inflate(context, R.layout.widget_activity_player_countdown, this)
        // Injection must come before prepare, since reading the lateinit audioPlayer any earlier
        // would throw.
        InjectorActivityUI.getViewComponent(this).injectActivityPlayerCountdown(this)
        audioPlayer.prepare()
    }

    private var pendingAction: Runnable? = null
    /**
     * Cancelled by stopCountdown; internal visibility lets other code in the module store a
     * running timer here.
     */
    internal var countdownTimer: CountDownTimer? = null

    /**
     * Counts down from startTime seconds: each second the next number is shown and the listener
     * gets a tick, then "GO" and the finish.
     */
    fun startCountdown() {
        // Clears an earlier posted runnable and timer so that a restart does not run two
        // countdowns at once.
        stopCountdown()
        listener?.onCountdownStarted()
        // Both references start from startTime, for example 3 and 3000; the 1000L literal makes
        // the product a Long.
        pendingAction = DispatchRunnable(this, AtomicReference<Int?>(startTime), AtomicReference<Long?>(startTime * 1000L))
        post(pendingAction)
    }

    fun stopCountdown() {
        removeCallbacks(pendingAction)
        countdownTimer?.cancel()
    }

    fun showCountdownText(text: String) {
        findViewById<AppCompatTextView>(R.id.countdown_text).text = text
        findViewById<AppCompatTextView>(R.id.countdown_text).alpha = 1f
        // Shrinks to a quarter of the size around the view's centre while the alpha animation
        // fades the text out.
        val scale = ScaleAnimation(1f, .25f, 1f, .25f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f)
        val alpha = AlphaAnimation(1f, 0f)
        val animationSet = AnimationSet(true)
        animationSet.interpolator = AccelerateInterpolator()
        animationSet.addAnimation(scale)
        animationSet.addAnimation(alpha)
        animationSet.duration = 400

        // Set a listener to fade in the text again when the animation ended
        animationSet.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                try {
                    // A number steps down, so 3 leads to 2 and 1 leads to GO; text such as GO
                    // makes parseInt throw, and the empty catch ends the chain there.
                    val currentNumber = Integer.parseInt(text)
                    // If the current number is 1, animate 'GO' after it
                    if (currentNumber == 1) {
                        animateCountdownStep("GO")
                    } else {
                        animateCountdownStep((currentNumber-1).toString())
                    }
                } catch (e: Exception) {
                }

            }

            override fun onAnimationRepeat(animation: Animation?) {
                // Not needed
            }
        })

        findViewById<AppCompatTextView>(R.id.countdown_text).startAnimation(animationSet)
        // Keeps the end state, so the text stays shrunk and invisible until the next step animates
        // it in.
        findViewById<AppCompatTextView>(R.id.countdown_text).animation.fillAfter = true
    }

    fun animateCountdownStep(text: String) {
        audioPlayer.playCountdownStep(text)
        findViewById<AppCompatTextView>(R.id.countdown_text).text = text

        // Grows from a quarter of the size back to full size; the overshoot interpolator makes it
        // briefly go past full size.
        val scale = ScaleAnimation(.25f, 1f, .25f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f)
        scale.interpolator = OvershootInterpolator()
        val alpha = AlphaAnimation(0f, 1f)
        alpha.interpolator = AccelerateInterpolator()

        // False lets each child keep its own interpolator: overshoot for the scale and accelerate
        // for the fade-in.
        val animationSet = AnimationSet(false)
        animationSet.addAnimation(scale)
        animationSet.addAnimation(alpha)
        animationSet.duration = 200

        findViewById<AppCompatTextView>(R.id.countdown_text).startAnimation(animationSet)
        findViewById<AppCompatTextView>(R.id.countdown_text).animation.fillAfter = true
    }
}
