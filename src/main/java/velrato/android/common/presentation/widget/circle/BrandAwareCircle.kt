/*
 * A RelativeLayout with a white circle background, tinted with the brand accent color or, when
 * usesPrimaryColor reports true for its attributes, the primary color. In the layout editor it
 * shows a fixed red tint without injecting. Otherwise it tints once in init and again on every
 * draw, so a changed brand color appears on the next redraw.
 */
package velrato.android.common.presentation.widget.circle

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.RelativeLayout
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.usesPrimaryColor
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class BrandAwareCircle(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    @Inject lateinit var accentColor: AccentColor
    @Inject lateinit var primaryColor: PrimaryColor

    var usePrimaryColor: Boolean = false

    init {
        setBackgroundResource(R.drawable.white_circle)
        // This is read before updateColorFilter runs, because that method branches on it.
        usePrimaryColor = attrs.usesPrimaryColor(getContext())

        if (isInEditMode) {
            background.setColorFilter(resources.getColor(android.R.color.holo_red_dark), PorterDuff.Mode.SRC_ATOP)
        } else {
            CommonInjector.getViewComponent(this).injectBrandAwareCircle(this)
            updateColorFilter()
        }
    }

    fun updateColorFilter() {
        val color = accentColor.getColorValue()
        // Despite its name, this local holds whichever color was chosen. SRC_ATOP keeps the
        // drawable's alpha, so the circle shape survives the tint.
        val primaryColor = when(usePrimaryColor) {
            true -> this.primaryColor.getColorValue()
            false -> color
        }
        background.setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isInEditMode) updateColorFilter()
    }
}
