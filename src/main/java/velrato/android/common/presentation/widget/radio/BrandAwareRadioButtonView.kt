/*
 * Radio button whose button is tinted with an injected brand color: the primary color when the
 * flag derived from the layout attributes is set, otherwise the accent color. Outside the layout
 * editor the colors are injected during construction, and the tint is set again on every draw.
 */
package velrato.android.common.presentation.widget.radio

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.widget.CompoundButtonCompat
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.injection.CommonInjector
import javax.inject.Inject

/**
 * An extension of the AppCompatRadioButton that tints the button with the brand's primary color
 * or accent color, depending on its attributes.
 */
class BrandAwareRadioButtonView(context: Context, attrs: AttributeSet)
 : AppCompatRadioButton(context, attrs) {

    @Inject
    lateinit var accentColor: AccentColor
    @Inject
    lateinit var primaryColor: PrimaryColor

    /**
     * Evaluated before the init block, since property initializers run in declaration order; it
     * stays fixed for the view's lifetime.
     */
    private var usePrimaryColor: Boolean = UIExtensionsUtils.usesPrimaryColor(attrs, getContext())

    init {
        if (isInEditMode) {
            this.setColor(resources.getColor(android.R.color.holo_blue_light))
        } else {
            CommonInjector.getViewComponent(this).injectBrandAwareRadioButtonView(this)
        }
    }

    private fun setColor(color: Int) {
        CompoundButtonCompat.setButtonTintList(this, ColorStateList.valueOf(color))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Guards the lateinit reads: in edit mode the colors were never injected, and reading them
        // would throw.
        if (!isInEditMode) {
            setColor(if (usePrimaryColor) primaryColor.colorValue else accentColor.colorValue)
        }
    }
}
