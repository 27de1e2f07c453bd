/*
 * Tints the image with the brand accent color, or the primary color when the attributes ask for
 * it, both read from injected color sources. In the layout editor it sets a fixed blue tint and
 * skips injection. Each draw reads the current color and reapplies the filter only when it
 * changed.
 */
package velrato.android.common.presentation.widget.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.getUsePrimaryColor
import velrato.android.common.injection.CommonInjector
import javax.inject.Inject

/**
 * Draws image using the branded accent color, or the primary color when requested through the attributes.
 */
class BrandAwareImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    @Inject lateinit var accentColor: AccentColor
    @Inject lateinit var primaryColor: PrimaryColor

    var usePrimaryColor: Boolean = getUsePrimaryColor(attrs, this.context)

    private var appliedColor: Int = 0

    init {
        if (isInEditMode) {
            setColorFilter(resources.getColor(android.R.color.holo_blue_light), PorterDuff.Mode.SRC_ATOP)
        } else {
            CommonInjector.getViewComponent(this).injectBrandAwareImageView(this)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The color sources are not injected in edit mode, so reading them here would throw.
        if (isInEditMode) return
        var colorValue = accentColor.getColorValue()
        if (usePrimaryColor) {
            colorValue = primaryColor.getColorValue()
        }
        // setColorFilter invalidates the view, so this check stops each draw from scheduling
        // another one. The starting value 0 would also match a color value of 0.
        if (appliedColor != colorValue) {
            appliedColor = colorValue
            setColorFilter(colorValue, PorterDuff.Mode.SRC_ATOP)
        }
    }
}
