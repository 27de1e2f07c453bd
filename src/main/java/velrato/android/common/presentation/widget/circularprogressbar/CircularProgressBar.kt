/*
 * Draws a stroked arc that starts at 12 o'clock and sweeps clockwise in proportion to a progress
 * value out of 100, optionally coloured by a closed sweep gradient and with the percentage printed
 * in the centre. The init block reads the styled attributes, which set the stroke, colours and
 * starting angle. setProgress animates currentAngle through a ValueAnimator, and each update calls
 * invalidate so onDraw repaints the arc at the new angle. If an animation is still running, it is
 * cancelled, and the replacement starts from the cancel callback so it continues from the angle
 * already drawn.
 */
package velrato.android.common.presentation.widget.circularprogressbar

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import velrato.android.common.extensions.getStyleable
import velrato.android.features.common.R

class CircularProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * In canvas angles, 0 points to 3 o'clock and positive sweeps go clockwise, so -90 starts the
     * arc at the top.
     */
    private val startAngle: Float = -90f
    internal var currentAngle: Float = 0f
    private val maxAngle: Float = 360f
    private var strokeWidth: Float = 20f
    /**
     * Used only when strictly between 0 and 1, in which case the stroke becomes this fraction of
     * the view width and overrides strokeWidth.
     */
    private var strokeWidthRatio: Float = 0f
    var animationDuration: Long = 400
    private val maxProgress: Int = 100
    private var showText: Boolean = false
    private var roundCap: Boolean = false
    private var gradientColors: IntArray = IntArray(0)
    var interpolator: Interpolator = LinearInterpolator()
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    var color: Int = Color.WHITE
    private var textColor: Int = Color.WHITE
    var animator: ValueAnimator? = null

    init {
        attrs.getStyleable(this.context, R.styleable.CircularProgressBar) {
            strokeWidth = getDimension(R.styleable.CircularProgressBar_cpb_strokeWidth, 20f)
            strokeWidthRatio = getFloat(R.styleable.CircularProgressBar_cpb_strokeWidthRatio, 0f)
            animationDuration =
                    getInt(R.styleable.CircularProgressBar_cpb_animationDuration, 400).toLong()
            showText = getBoolean(R.styleable.CircularProgressBar_cpb_showText, false)
            roundCap = getBoolean(R.styleable.CircularProgressBar_cpb_roundCap, false)
            color = getColor(R.styleable.CircularProgressBar_cpb_color, Color.WHITE)
            textColor = getColor(R.styleable.CircularProgressBar_cpb_textColor, Color.WHITE)
            val enableInstantProgressPercentage =
                    getFloat(R.styleable.CircularProgressBar_cpb_progress, 0f)
            // Maps a 0 to 100 progress value to degrees: for example 25 gives 3.6 * 25 = 90
            // degrees of sweep.
            currentAngle = (maxAngle / maxProgress) * enableInstantProgressPercentage
        }
    }

    fun setGradient(colors: IntArray) {
        // Arrays of zero or one colour are ignored, which leaves any earlier gradient or the solid
        // color in effect.
        if (colors.size > 1) {
            gradientColors = colors
            // Repeat the first color so the sweep gradient closes seamlessly
            gradientColors += gradientColors.first()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        viewWidth = width
        viewHeight = height

        var width = strokeWidth
        if (strokeWidthRatio > 0 && strokeWidthRatio < 1) {
            width = this.width * strokeWidthRatio
        }
        // This is the shorter side, not a radius. The arc's square sits at the top-left, inset by
        // half the stroke so the stroke fits: a 200x300 view with stroke 20 gives a rect from 10
        // to 190 on both axes.
        val radius = Math.min(viewHeight, viewWidth)
        val offset = (width / 2f)
        val rect = RectF(offset, offset, radius - offset, radius - offset)

        // The text pass below clears the shader and changes the colour, so both are set again on
        // every frame.
        if (gradientColors.isNotEmpty()) paint.shader = SweepGradient(this.width * 0.5f, height * 0.5f, gradientColors, null)
        else paint.color = color

        paint.strokeWidth = width
        paint.isAntiAlias = true
        paint.strokeCap = if (roundCap) Paint.Cap.ROUND else Paint.Cap.BUTT
        paint.style = Paint.Style.STROKE
        canvas.drawArc(rect, startAngle, currentAngle, false, paint)

        if (showText) {
            // A fifth of the shorter side, so the percentage fits inside the ring.
            paint.textSize = Math.min(viewHeight, viewWidth).toFloat() / 5
            paint.textAlign = Paint.Align.CENTER
            paint.strokeWidth = 0.0f
            paint.shader = null
            paint.color = textColor
            val xPos = canvas.width * 0.5f
            // ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down until the glyphs are vertically centred.
            val yPos = (canvas.height * 0.5f - (paint.descent() + paint.ascent()) * 0.5f)
            // Converts the angle back to a percentage: 90 degrees gives 90 * 100 / 360 = 25, shown
            // as "25 %". toInt truncates any fraction.
            canvas.drawText("${(currentAngle * maxProgress / maxAngle).toInt()} %", xPos, yPos, paint)
        }
    }

    fun setProgress(progress: Float, onEndAction: () -> Unit = {}, delayDuration: Long = 0) {
        // isRunning is null before the first animation, which falls through to else.
        when (animator?.isRunning) {
            true -> {
                // Restart from the cancelled animation's state once it has stopped
                animator?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {
                        startAnimator(progress, delayDuration, onEndAction) }
                })
                // cancel fires onAnimationCancel and then onAnimationEnd, so the old animation's
                // onEndAction still runs.
                animator?.cancel()
            }
            else -> startAnimator(progress, delayDuration, onEndAction)
        }
    }

    private fun startAnimator(progress: Float, delayDuration: Long, onEndAction: () -> Unit) {
        // A target of zero snaps the ring empty at once instead of animating down.
        if (progress == 0f) currentAngle = 0f
        val endAngle = maxAngle / maxProgress * progress
        // Starting at currentAngle lets a new animation continue from the arc shown now.
        animator = ValueAnimator.ofFloat(currentAngle, endAngle).apply {
            duration = animationDuration
            startDelay = delayDuration
            interpolator = this@CircularProgressBar.interpolator
            addUpdateListener { animation ->
                currentAngle = animation.animatedValue as Float
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    onEndAction.invoke()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            start()
        }
    }

    companion object {
        const val DEFAULT_OFFSET: Int = 0
    }
}
