/*
 * Configures a floating action menu from the clans library with the injected accent color. The
 * menu button uses the accent for both its normal and pressed states, and its ripple is
 * translucent white.
 */
package velrato.android.common.presentation.widget.fab

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import com.github.clans.fab.FloatingActionMenu

import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.color.ColorConverter

import javax.inject.Inject

class BrandAwareFabMenu : FloatingActionMenu {
    @Inject
    lateinit var accentColor: AccentColor

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // Injection has to come first, because accentColor is lateinit and reading it before
        // injection throws.
        CommonInjector.getViewComponent(this).injectBrandAwareFabMenu(this)
        val accentColorForFabs = accentColor.colorValue
        menuButtonColorNormal = accentColorForFabs
        menuButtonColorPressed = accentColorForFabs
        menuButtonColorRipple = ColorConverter.withAlphaPercent(Color.WHITE, 25)
        setAnimationDelayPerItem(20)
        setClosedOnTouchOutside(true)
    }
}
