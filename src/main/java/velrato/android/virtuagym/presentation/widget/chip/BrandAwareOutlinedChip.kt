/*
 * Chip that colors itself with the app's brand color, primary or accent as its XML attributes
 * choose, and switches between a resting look and a selected look only when a caller invokes
 * applyInitialStyle or applySelectedStyle. Injection in init must come first, because
 * applyInitialStyle already reads the brand colors. With the FILLED style, selection keeps the
 * brand outline and text and adds a faint tint. With OUTLINE, selection turns a gray outline and
 * text brand-colored on white.
 */
package velrato.android.virtuagym.presentation.widget.chip

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.getStyleable
import velrato.android.common.extensions.shouldUsePrimaryColor
import velrato.android.virtuagym.data.injection.Injector
import velrato.virtuagym.client.android.R
import javax.inject.Inject

class BrandAwareOutlinedChip(context: Context, attrs: AttributeSet) : Chip(context, attrs) {

    @Inject lateinit var primaryColor: PrimaryColor
    @Inject lateinit var accentColor: AccentColor

    /**
     * Set once in init from the attributes; makes getSelectedColor return primaryColor instead of
     * accentColor.
     */
    private var usePrimaryColor = false
    private var activeStateStyle: ActiveStateStyle = ActiveStateStyle.FILLED

    enum class ActiveStateStyle {
        FILLED, OUTLINE
    }

    init {
        Injector.getViewComponent(this).injectBrandAwareOutlinedChip(this)
        usePrimaryColor = attrs.shouldUsePrimaryColor(context)
        attrs.getStyleable(context, R.styleable.BrandAwareOutlinedChip) {
            // The integer indexes the enum in declaration order, so 0 (also the default) is FILLED
            // and 1 is OUTLINE; no other value maps to a style.
            val activeStateStyle = getInteger(R.styleable.BrandAwareOutlinedChip_chipActiveStateStyle, 0)
            this@BrandAwareOutlinedChip.activeStateStyle = ActiveStateStyle.values()[activeStateStyle]
        }
        applyInitialStyle()
    }

    private fun getSelectedColor(): Int {
        return if (usePrimaryColor) primaryColor.colorValue else accentColor.colorValue
    }

    fun applySelectedStyle() {
        val selectedColor = getSelectedColor()
        if (activeStateStyle == ActiveStateStyle.FILLED) {
            val backgroundDrawable = ColorDrawable(selectedColor)
            // ColorDrawable scales the color's own alpha by this value, so an opaque brand color
            // comes out with alpha 49 of 255, about a fifth, which gives the faint tinted fill.
            backgroundDrawable.alpha = 50
            this.chipBackgroundColor = ColorStateList.valueOf(backgroundDrawable.color)
        } else {
            this.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, com.brightcove.player.R.color.white))
        }
        this.setTextColor(selectedColor)
        this.chipStrokeColor = ColorStateList.valueOf(selectedColor)
    }

    fun applyInitialStyle() {
        this.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, com.brightcove.player.R.color.white))
        if (activeStateStyle == ActiveStateStyle.FILLED) {
            val selectedColor = getSelectedColor()
            this.setTextColor(selectedColor)
            this.chipStrokeColor = ColorStateList.valueOf(selectedColor)
        } else {
            val defaultColor = ContextCompat.getColor(context, velrato.android.virtuagym.pro.sportgooi.R.color.fg_text_tertiary)
            this.setTextColor(defaultColor)
            this.chipStrokeColor = ColorStateList.valueOf(defaultColor)
        }
    }

    fun setChipText(@StringRes textId: Int) {
        val text =  resources.getString(textId)
        setChipText(text)
    }

    fun setChipText(string: String) {
        // Strings of up to three characters get a space on each side, e.g. "5k" becomes " 5k ",
        // widening very short labels; longer strings are set unchanged.
        this.text = if (string.length < 4) " $string " else string
    }

}
