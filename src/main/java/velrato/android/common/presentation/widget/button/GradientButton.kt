/*
 * Makes a plain Button with white text whose background is a rounded left-to-right gradient when
 * both gradient colours are given in XML; setAsOutlined swaps that for a rounded stroke-only
 * background in one colour.
 */
package velrato.android.common.presentation.widget.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.Button
import androidx.annotation.ColorRes
import velrato.android.common.extensions.getStyleable
import velrato.android.features.common.R

class GradientButton @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
        Button(context, attrs) {

    var startColor = 0
    var endColor = 0

    init {
        getStyleable(attrs, this.context, R.styleable.GradientButton) {
            startColor = getColor(R.styleable.GradientButton_gradientStartColor, 0)
            endColor = getColor(R.styleable.GradientButton_gradientEndColor, 0)
        }
        // If either colour attribute is missing or 0, the default background is kept. Each colour
        // is formatted as eight hex digits and parsed back, e.g. 0xFF336699 becomes #ff336699,
        // giving the same ARGB value.
        if(startColor != 0 && endColor != 0) {
            val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(Color.parseColor("#%08x".format(startColor)),
                            Color.parseColor("#%08x".format(endColor)))
            )
            gradientDrawable.cornerRadius = resources.getDimension(velrato.android.virtuagym.pro.sportgooi.R.dimen.rounded_button_corner_radius)
            background = gradientDrawable
        }
        setTextColor(Color.WHITE)
    }

    private fun setBackgroundOutline(color: Int) {
        val gd = GradientDrawable()
        gd.cornerRadius = resources.getDimension(velrato.android.virtuagym.pro.sportgooi.R.dimen.rounded_button_corner_radius)
        gd.setStroke(resources.getDimension(velrato.android.virtuagym.pro.sportgooi.R.dimen.rounded_button_stroke_width).toInt(), color)
        background = gd
    }

    /**
     * colorId is a colour resource id, not a colour value; the looked-up colour is used for both
     * the text and the stroke, and any gradient background is replaced.
     */
    fun setAsOutlined(@ColorRes colorId: Int) {
        val color = resources.getColor(colorId)
        setTextColor(color)
        setBackgroundOutline(color)
    }
}
