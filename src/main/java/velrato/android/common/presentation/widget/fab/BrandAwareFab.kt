/*
 * Wraps the Material floating action button so its colors come from the injected accent color
 * instead of fixed theme values. Construction reads the optional tintImage attribute, then injects
 * dependencies outside the layout preview. Each draw call reads the accent again and reapplies it,
 * so tinting depends on the injection done in init having run first.
 */
package velrato.android.common.presentation.widget.fab

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet

import com.google.android.material.floatingactionbutton.FloatingActionButton

import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.extensions.getStyleable
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.color.ColorConverter
import velrato.android.features.common.R

import javax.inject.Inject

class BrandAwareFab(
    context: Context?,
    attrs: AttributeSet?
) : FloatingActionButton(context!!, attrs) {

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var dimensionConverter: DimensionConverter

    private var tintImage: Boolean = false

    init {
        // tintImage comes from the BrandAwareFab styleable and is false when the attribute is
        // absent from the layout.
        attrs.getStyleable(this.context, R.styleable.BrandAwareFab) {
            tintImage = getBoolean(R.styleable.BrandAwareFab_tintImage, false)
        }

        if (!isInEditMode) {
            // Skipped in edit mode because the layout preview has no injection graph; accentColor
            // and dimensionConverter stay uninitialised there, so onDraw returns before reading
            // accentColor.
            CommonInjector.getViewComponent(this).injectBrandAwareFab(this)
        }
    }

    /**
     * The accent is read on every draw rather than once, so a new colorValue takes effect on the
     * next redraw.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isInEditMode) return

        val accent = accentColor.colorValue

        // Both branches give the background the accent. Only the tintImage branch tints the icon,
        // and only the other branch sets the ripple, to white at 25% alpha.
        if (tintImage) {
            backgroundTintList = ColorStateList.valueOf(accent)
            imageTintList = ColorStateList.valueOf(-1)
        } else {
            backgroundTintList = ColorStateList.valueOf(accent)
            rippleColor = ColorConverter.withAlphaPercent(Color.WHITE, 25)
        }
    }
}
