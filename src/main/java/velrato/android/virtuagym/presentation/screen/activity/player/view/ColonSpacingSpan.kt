package velrato.android.virtuagym.presentation.screen.activity.player.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.style.ReplacementSpan
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.round

/**
 * A custom span that positions the colon character of the chronometer correctly,
 * i.e. centered.
 */
class ColonSpacingSpan : ReplacementSpan() {

    /**
     * The width is the plain text width rounded to whole pixels, so the colon takes the same
     * horizontal room as without the span. Font metrics are left untouched, so line height does
     * not change.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fontMetrics: Paint.FontMetricsInt?,
    ): Int {
        return round(paint.measureText(text, start, end)).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // Both bounds are measured with the span's own paint, so the shift follows the current
        // text size.
        val numeralBounds = Rect().also {
            paint.getTextBounds("0", 0, 1, it)
        }
        val colonBounds = Rect().also {
            paint.getTextBounds(":", 0, 1, it)
        }

        // Adjust the y position of the colon to match the height of the numerals,
        // then lower the colon, so it is directly on top of the time-units.
        val botoomOfD = y.toFloat() - ceil((abs(abs(colonBounds.top) - abs(numeralBounds.top)) / 2.0)).toFloat() + colonBounds.bottom

        // The baseline moves up by half the gap between the numeral top and colon top (rounded
        // up), plus the colon's bottom extent.
        canvas.drawText(text, start, end, x, botoomOfD, paint)
    }


}
