/*
 * An indeterminate progress bar whose spinner is tinted with the injected accent color. The
 * constructor injects before anything else because setColor reads the lateinit accentColor, which
 * throws if read before injection.
 */
package velrato.android.common.presentation.widget.loader

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.injection.CommonInjector
import javax.inject.Inject

class BrandAwareLoader : ProgressBar {

    @Inject
    lateinit var accentColor: AccentColor

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        CommonInjector.getViewComponent(this).injectBrandAwareLoader(this)

        isIndeterminate = true
        setColor(accentColor.colorValue)
    }

    fun setColor(color: Int) {
        // MODULATE multiplies the spinner drawable's colors by the given color instead of
        // replacing them.
        indeterminateDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.MODULATE)
    }

}
