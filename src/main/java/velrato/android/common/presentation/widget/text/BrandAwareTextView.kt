/*
 * A text view whose text color follows the injected brand colors: the primary color when its
 * attributes ask for it, the accent color otherwise, and a fixed holo blue in the layout editor.
 */
package velrato.android.common.presentation.widget.text

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.injection.CommonInjector
import javax.inject.Inject

class BrandAwareTextView(
    context: Context,
    attrs: AttributeSet,
) : AppCompatTextView(context, attrs) {

    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var accentColor: AccentColor

    private var usePrimaryColor = false

    init {
        usePrimaryColor = UIExtensionsUtils.usesPrimaryColor(attrs, context)

        // In edit mode nothing is injected, so both brand color fields stay uninitialized.
        if (isInEditMode) {
            val editModeColor = resources.getColor(android.R.color.holo_blue_light)
            setColor(editModeColor)
        } else {
            CommonInjector
                .getViewComponent(this)
                .injectBrandAwareTextView(this)
        }
    }

    private fun setColor(color: Int) {
        setTextColor(color)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Returning here keeps the uninitialized lateinit fields from being read in the editor.
        // The color is set after the text is drawn, so a change shows on the following draw.
        if (isInEditMode) return
        if (usePrimaryColor) {
            setColor(primaryColor.getColorValue())
        } else {
            setColor(accentColor.getColorValue())
        }
    }
}
