/*
 * A toggle option that draws its title as checked (brand primary background, white text) or
 * unchecked (white background, tertiary text color) and forwards clicks on an overlay to a
 * callback. setState stores the checked flag, overlay visibility and callback, then
 * refreshAppearance repaints. The overlay's click listener reads the callback at click time, so
 * later setState calls take effect without registering it again.
 */
package velrato.android.common.presentation.widget.toggle

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.widget_brand_aware_toggle.view.*
import javax.inject.Inject

class BrandAwareToggleOption(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    @Inject
    lateinit var primaryColor: PrimaryColor

    private var checked = false
    private var overlayVisible = false
    private var onToggle: (() -> Unit)? = null

    /**
     * The callback a click on the overlay runs, as last given to setState; null when there is
     * none.
     */
    val clickListener: (() -> Unit)?
        get() = onToggle

    /**
     * Injection and the first repaint are skipped in the layout editor, where primaryColor cannot
     * be provided.
     */
    init {
        UIExtensionsUtils.inflate(this, R.layout.widget_brand_aware_toggle, true)

        if (!isInEditMode) {
            CommonInjector
                .getViewComponent(this)
                .injectBrandAwareToggleOption(this)

            refreshAppearance()

            click_overlay.setOnClickListener { onToggle?.invoke() }
        }
    }

    private fun refreshAppearance() {
        val backgroundColor: Int
        val titleColor: Int

        if (checked) {
            backgroundColor = primaryColor.getColorValue()
            titleColor = Color.WHITE
        } else {
            backgroundColor = Color.WHITE
            titleColor = ContextCompat.getColor(context, R.color.fg_text_tertiary)
        }

        // mutate gives this view its own drawable state, so tinting does not change other views
        // that share the same background resource.
        val background = option_title.background.mutate()
        UIExtensionsUtils.setDrawableColor(background, backgroundColor)

        option_title.setTextColor(titleColor)

        if (overlayVisible) {
            UIExtensionsUtils.visible(click_overlay)
        } else {
            UIExtensionsUtils.gone(click_overlay)
        }
    }

    /**
     * An unchecked option always shows the overlay; a checked one shows it only when overlayHidden
     * is false, so checked with overlayHidden true removes the overlay and its click handling.
     */
    fun setState(checked: Boolean, overlayHidden: Boolean, onToggle: (() -> Unit)?) {
        this.checked = checked
        if (checked) {
            overlayVisible = !overlayHidden
        } else {
            overlayVisible = true
        }
        this.onToggle = onToggle
        refreshAppearance()
    }

    fun setText(text: String) {
        option_title.text = text
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
