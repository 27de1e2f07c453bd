/*
 * Draws a filled circle whose color is read from the fluidColor attribute of the reused
 * PercentageCircle styleable; setFillColor can replace it later. setupPaint rebuilds the paint
 * with an optional soft black shadow and invalidates the view. onDraw paints a circle centered in
 * the view with a radius of half its width.
 */
package velrato.android.common.presentation.widget.circle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import velrato.android.features.common.R

class CircleView
/**
 * Simple View implementation that draws a colored circle
 */
(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    lateinit var buttonPaint: Paint
    var drawablePaint: Paint? = null
    // init overwrites this with the withShadow attribute, whose default there is false.
    private var withShadow: Boolean = true
    private var colorString: String? = null

    init {
        val theme = context.theme
        // Reuses the PercentageCircle styleable.
        val typedArray = theme.obtainStyledAttributes(
            attrs, R.styleable.PercentageCircle, 0, 0)

        try {
            colorString = typedArray.getString(R.styleable.PercentageCircle_fluidColor)
            withShadow = typedArray.getBoolean(R.styleable.PercentageCircle_withShadow, false)
        } finally {
            typedArray.recycle()
        }

        // fluidColor must be a string that Color.parseColor accepts, such as #FF5722; otherwise
        // construction throws.
        val fillColor = Color.parseColor(colorString)
        setupPaint(fillColor)
    }

    fun setupPaint(fillColor: Int) {
        setWillNotDraw(false)
        // Before API 28, hardware rendering draws shadow layers only for text, so the view uses a
        // software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)


        buttonPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        buttonPaint.color = fillColor
        buttonPaint.style = Paint.Style.FILL
        if (withShadow) {
            // The shadow has a 10px blur, no offset, and is black at alpha 100 of 255.
            buttonPaint.setShadowLayer(10f, 0f, 0f,
                Color.argb(100, 0, 0, 0)
            )
        }

        drawablePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        isClickable = true
        // The radius comes from the width alone, so the whole circle fits only when the view is at
        // least as tall as it is wide.
        canvas.drawCircle(width / 2f, height / 2f, width / 2f, buttonPaint)
    }

    fun setFillColor(fillColor: Int) {
        setupPaint(fillColor)
    }
}
