/*
 * A TypefaceSpan that draws and measures its text with a given Typeface object, faking bold and
 * italic when the surrounding paint's style asks for them but the new typeface lacks them.
 */
package velrato.android.common.presentation.widget.text

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(
    private val typeface: Typeface,
) : TypefaceSpan(null as String?) {

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }

    companion object {
        private fun applyTypeface(paint: Paint, tf: Typeface) {
            // A paint with no typeface counts as normal style, so nothing is faked.
            val oldStyle = paint.typeface?.style ?: 0
            // Styles of the current paint that the new typeface lacks are emulated
            val fake = oldStyle and tf.style.inv()

            // For example, a bold-italic paint with a plain typeface gives fake = 3 and both
            // styles are emulated; with a bold typeface only italic is.
            if ((fake and Typeface.BOLD) != 0) {
                paint.isFakeBoldText = true
            }

            if ((fake and Typeface.ITALIC) != 0) {
                paint.textSkewX = -0.25f
            }

            paint.typeface = tf
        }
    }
}
