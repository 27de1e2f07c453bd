/*
 * Swipe-to-refresh layout that tints its progress indicator with the injected brand accent color,
 * applying the color again on each draw.
 */
package velrato.android.common.presentation.widget.swiperefreshlayout

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.injection.CommonInjector

import javax.inject.Inject

class BrandAwareSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    @Inject lateinit var accentColor: AccentColor

    init {
        // Injection is skipped in the layout editor preview.
        if (!isInEditMode) {
            CommonInjector.getViewComponent(this).injectBrandAwareSwipeRefreshLayout(this)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // accentColor is never injected in edit mode, so reading it here would throw.
        if (isInEditMode) return

        // Apply the brand accent color to the refresh indicator
        setColorSchemeColors(accentColor.colorValue)
    }
}
