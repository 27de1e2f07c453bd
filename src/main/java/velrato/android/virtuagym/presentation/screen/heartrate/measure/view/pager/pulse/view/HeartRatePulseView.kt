/*
 * Custom layout that draws ripples pulsing at the heart-rate rhythm. At creation it adds ten
 * RippleView children that fill the layout. Each child draws the same filled circle, using the
 * shared paint and the center and radius computed in onMeasure. startPulsing posts a repeating
 * runnable that, every heartRateInterval milliseconds, starts the pulse animation on the first
 * idle ripple. stopPulsing cancels that runnable, and detaching from the window stops it too.
 * setHeartRate and setZone change the rhythm and the paint color.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.pulse.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import velrato.android.virtuagym.presentation.screen.heartrate.measure.model.HeartRateZone
import velrato.android.virtuagym.pro.sportgooi.R
import kotlin.math.roundToInt

class HeartRatePulseView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private var centerX: Float = 0f
    private var centerY: Float = 0f
    private var radius: Float = 0f
    var animating = false
    /**
     * Milliseconds between ripples; the default of 1000 corresponds to 60 bpm.
     */
    var heartRateInterval = 1000
    private val ripples = ArrayList<RippleView>()
    private lateinit var animationRunnable: Runnable
    private lateinit var animationHandler: Handler
    private lateinit var paint: Paint

    init {
        // In the layout editor no paint or ripples are created, so the preview shows an empty
        // layout.
        if (!isInEditMode) {
            paint = Paint().apply {
                isAntiAlias = true
                style = Paint.Style.FILL
                color = 0xff888888.toInt()
            }

            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            // This is a fixed pool: each ripple stays busy for 2000 ms, so ten of them cover
            // intervals down to 200 ms (300 bpm). At shorter intervals, a tick can find no idle
            // ripple and start nothing.
            repeat(10) {
                val view = RippleView(this.context)
                ripples.add(view)
                this.addView(view, layoutParams)
            }
        }
    }

    fun startPulsing() {
        if (!animating) {
            // Handler() binds to the calling thread's looper, so the ticks run on the thread that
            // started pulsing.
            animationHandler = Handler()
            animationRunnable = object : Runnable {
                override fun run() {
                    // Exits without reposting once stopPulsing has cleared the flag.
                    if (!animating) {
                        return
                    }
                    for (ripple in ripples) {
                        if (!ripple.animating) {
                            ripple.startAnimation(ripple.rippleAnimation)
                            break
                        }
                    }
                    // heartRateInterval is read again on every tick, so a new bpm value takes
                    // effect from the next scheduled ripple.
                    animationHandler.postDelayed(this, heartRateInterval.toLong())
                }
            }
            // The first ripple appears after one interval, not immediately.
            animationHandler.postDelayed(animationRunnable, heartRateInterval.toLong())
            animating = true
        }
    }

    fun stopPulsing() {
        if (animating) {
            animating = false
            animationHandler.removeCallbacks(animationRunnable)
        }
    }

    override fun onDetachedFromWindow() {
        stopPulsing()
        super.onDetachedFromWindow()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: a 400x300 content area gives a center of (200, 150) and a radius of 150, half
        // of the smaller side.
        val width = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val height = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
        centerX = width * 0.5f
        centerY = height * 0.5f
        radius = (when {
            width > height -> height
            else -> width
        }) * 0.5f

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setHeartRate(bpm: Int) {
        // Example: 75 bpm gives 75/60 = 1.25 beats per second, so 1000/1.25 = 800 ms. At 0 bpm the
        // division gives Infinity, which roundToInt turns into Int.MAX_VALUE, so further ripples
        // are pushed out indefinitely.
        heartRateInterval = (1000f / (bpm / 60f)).roundToInt()
    }

    fun setZone(zone: HeartRateZone?) {
        // Nothing is invalidated here; ripples pick up the new color the next time they are drawn.
        paint.color = zone?.color ?: 0xff888888.toInt()
    }

    companion object {
        private const val DURATION: Long = 2000
    }

    internal inner class RippleView(context: Context) : View(context) {
        var animating = false
        lateinit var rippleAnimation: Animation

        init {
            // Each ripple loads its own animation instance, so ripples run independently. The
            // duration is forced to 2000 ms, whatever the resource specifies.
            rippleAnimation = (AnimationUtils.loadAnimation(context, R.anim.pulse) as Animation).apply {
                duration = DURATION
            }
            rippleAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // These flags let the scheduler find an idle ripple, and they keep each ripple
                    // hidden whenever it is not animating.
                    visibility = VISIBLE
                    animating = true
                }

                override fun onAnimationEnd(animation: Animation) {
                    visibility = INVISIBLE
                    animating = false
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            visibility = INVISIBLE
        }

        override fun onDraw(canvas: Canvas) {
            // Every ripple draws an identical circle; only its running animation sets it apart
            // from the others.
            canvas.drawCircle(centerX, centerY, radius, paint)
        }
    }
}
