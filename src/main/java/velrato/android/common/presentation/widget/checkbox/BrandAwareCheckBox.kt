/*
 * Tints a check box with the injected accent color, comparing it on every draw and re-tinting only
 * when the value has changed. In the layout editor, injection is skipped and onDraw returns before
 * it reads the lateinit accentColor.
 */
package velrato.android.common.presentation.widget.checkbox

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.CompoundButtonCompat
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.injection.CommonInjector
import javax.inject.Inject

class BrandAwareCheckBox(context: Context?, attrs: AttributeSet?) : AppCompatCheckBox(context!!, attrs) {

    @Inject lateinit var accentColor: AccentColor

    /**
     * This starts at 0, so the first draw applies any nonzero accent. For example, 0xFF2196F3
     * differs from 0 and is applied once, and later draws compare equal and skip the work.
     */
    var lastAccentColor: Int = 0

    init {
        if (!isInEditMode) {
            CommonInjector.getViewComponent(this).injectBrandAwareCheckBox(this)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isInEditMode) return

        val branding = accentColor.getColorValue()
        if (lastAccentColor != branding) {
            lastAccentColor = branding
            setColor(accentColor.getColorValue())
        }
    }

    fun setColor(color: Int) {
        // The disabled and enabled states get the same color, so the box keeps the brand tint when
        // disabled.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_enabled)
        )
        val colors = intArrayOf(color, color)
        val colorList = ColorStateList(states, colors)
        CompoundButtonCompat.setButtonTintList(this, colorList)
        // The button tint is already set at this point. A failure in this step, such as no end
        // drawable at index 2, therefore still leaves the button tinted.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val drawable = compoundDrawables[2]
                DrawableCompat.setTint(DrawableCompat.wrap(drawable), color)
                setCompoundDrawables(null, null, drawable, null)
            }
        } catch (e: Exception) {
            // do nothing
        }
    }
}
