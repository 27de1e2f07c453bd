/*
 * A Material Slider subclass that draws a round dot for each step and a white dot in the middle of
 * the thumb. The init block injects the brand colour, tints the thumb with it, sizes both paints
 * from thumbRadius and reads the tick colour from the StepSlider styleable, which defaults to
 * transparent. onDraw lays out the tick points, draws them under the slider's own drawing and then
 * draws the white dot on top.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.level.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import com.google.android.material.slider.Slider

import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.getStyleable
import velrato.android.virtuagym.data.injection.Injector
import velrato.virtuagym.client.android.R

import javax.inject.Inject

import kotlin.math.min

class StepSlider(context: Context, attrs: AttributeSet) : Slider(context, attrs) {

    /**
     * Flat x,y pairs, as Canvas.drawPoints expects, reused between draws.
     */
    private var tickPoints = floatArrayOf()

    private var tickPaint: Paint = Paint()
    private var thumbPaint: Paint = Paint()

    @Inject
    lateinit var primaryColor: PrimaryColor

    init {
        // Must run before primaryColor is read on the next line.
        Injector.getViewComponent(this).injectStepSlider(this)

        thumbTintList = ColorStateList.valueOf(primaryColor.getColorValue())

        thumbPaint.apply {
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
            strokeWidth = thumbRadius * 0.5f
            color = Color.WHITE
        }

        tickPaint.apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            // With a round cap, drawPoints renders each point as a dot whose diameter is
            // strokeWidth, here 1.5 × thumbRadius.
            strokeWidth = thumbRadius * 1.5f
        }

        attrs.getStyleable(context, R.styleable.StepSlider) {
            tickPaint.color = getInt(R.styleable.StepSlider_tickColor, Color.TRANSPARENT)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // One tick per step, limited so that ticks never overlap on the track
        val numberOfSteps = min(((valueTo - valueFrom).div(stepSize) + 1).toInt(), (trackWidth / (trackHeight * 2)) + 1)
        // Example: range 0–4, step 1 and trackWidth 400 with trackHeight 4 give min(5, 51) = 5
        // ticks; the array is reallocated only when this count changes.
        if (tickPoints.isEmpty() || tickPoints.size != numberOfSteps * 2) {
            tickPoints = FloatArray(numberOfSteps * 2)
        }

        // With 5 ticks and trackWidth 400 the spacing is 100, so ticks sit at trackSidePadding +
        // 0, 100 … 400.
        val spacing = trackWidth.toFloat() / (numberOfSteps - 1)

        val centerOfHeight = height / 2f
        for (i in 0 until numberOfSteps * 2 step 2) {
            tickPoints[i] = trackSidePadding + (i / 2).toFloat() * spacing
            tickPoints[i + 1] = centerOfHeight
        }

        canvas.drawPoints(tickPoints, 0, tickPoints.size, tickPaint)

        // Drawn after the ticks, so the track and thumb cover them, and before the white dot,
        // which must sit on top.
        super.onDraw(canvas)

        // Example: value 2, valueTo 4, trackWidth 400 puts the dot 200 past trackSidePadding.
        val measure = trackWidth / valueTo
        canvas.drawCircle(
            trackSidePadding + value * measure,
            height / 2f,
            thumbPaint.strokeWidth,
            thumbPaint
        )
    }

}
