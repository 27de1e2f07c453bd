/*
 * Tints the edit text's background with one color through a SRC_ATOP blend filter, chosen once at
 * construction. At runtime the view injects itself to get the accent color. In the layout editor,
 * where isInEditMode is true and injection is skipped, a fixed framework blue is used instead.
 */
package velrato.android.common.presentation.widget.edittext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.injection.CommonInjector
import javax.inject.Inject

class BrandAwareEditText(
    context: Context?, attrs: AttributeSet?
) : AppCompatEditText(context!!, attrs) {

    @Inject
    lateinit var accentColor: AccentColor

    init {
        if (!isInEditMode) {
            CommonInjector.getViewComponent(this).injectBrandAwareEditText(this)
            setColor(accentColor.getColorValue())
        } else {
            setColor(ResourcesCompat.getColor(resources, android.R.color.holo_blue_light, null))
        }
    }

    private fun setColor(color: Int) {
        // SRC_ATOP paints the color only over the drawable's existing pixels, so the background
        // keeps its shape and only changes hue.
        background.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
    }
}
