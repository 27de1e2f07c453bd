/*
 * Makes a Material button styled either as an outlined button or as a filled one tinted with the
 * brand accent colour. The constructor reads the style flags and colours from XML attributes,
 * keeps the initial text for title, injects the accent colour outside edit mode and then calls
 * applyColors, which callers can run again after changing the public fields.
 */
package velrato.android.common.presentation.widget.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import com.google.android.material.button.MaterialButton
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.getStyleable
import velrato.android.common.injection.CommonInjector
import velrato.android.features.common.R
import javax.inject.Inject

class BrandAwareRoundedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : MaterialButton(context, attrs) {

    @Inject
    lateinit var accentColor: AccentColor

    var outlined = false
    /**
     * A value of 0 means unset for backgroundTintColor and strokeColor, so fully transparent black
     * cannot be chosen for them.
     */
    var backgroundTintColor = 0
    @JvmField
    var strokeColor = 0
    var useAccentTint = true
    private var originalText = ""

    /**
     * The button's own text as set at creation, without any subtitle appended to it later.
     */
    val title: String
        get() = originalText

    init {
        getStyleable(attrs, this.context, R.styleable.BrandAwareRoundedButton) {
            outlined = getBoolean(R.styleable.BrandAwareRoundedButton_outlined, false)
            useAccentTint = getBoolean(R.styleable.BrandAwareRoundedButton_useAccentTint, true)
            backgroundTintColor = getColor(R.styleable.BrandAwareRoundedButton_backgroundTintColor, 0)
            strokeColor = getColor(R.styleable.BrandAwareRoundedButton_roundedStrokeColor, 0)
        }
        // Read after the attributes so title keeps the text the button had when created.
        originalText = text.toString()
        if (!isInEditMode) {
            CommonInjector.getViewComponent(this).injectBrandAwareRoundedButton(this)
        }
        // applyColors leaves out the accent colour in edit mode, where injection is skipped.
        applyColors()
    }

    /**
     * Outlined wins over the filled style. A filled button with useAccentTint off, or with no
     * injected accent colour, keeps whatever tint and text colour it already had.
     */
    fun applyColors() {
        if (outlined) {
            applyOutlinedStyle()
        } else if (useAccentTint && ::accentColor.isInitialized) {
            setTextColor(Color.WHITE)
            ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(accentColor.colorValue))
        }
    }

    /**
     * The accent stroke is set first and a non-zero strokeColor then overrides it, while the text
     * keeps the accent colour. isEnabled is forced to true on each call.
     */
    fun applyOutlinedStyle() {
        isEnabled = true
        strokeWidth = resources.getDimension(velrato.android.virtuagym.pro.sportgooi.R.dimen.rounded_button_stroke_width).toInt()
        if (backgroundTintColor != 0) {
            ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(backgroundTintColor))
        }
        if (useAccentTint && ::accentColor.isInitialized) {
            setTextColor(accentColor.colorValue)
            setStrokeColor(ColorStateList.valueOf(accentColor.colorValue))
        }
        if (strokeColor != 0) {
            setStrokeColor(ColorStateList.valueOf(strokeColor))
        }
    }
}
