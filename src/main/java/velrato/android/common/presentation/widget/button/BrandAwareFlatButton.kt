/*
 * Makes a Material button whose text and icon take the injected brand accent colour; in the layout
 * editor, where injection is skipped, the accent colour resource is used instead.
 */
package velrato.android.common.presentation.widget.button

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.button.MaterialButton
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class BrandAwareFlatButton @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?
) : MaterialButton(context!!, attrs) {

    @Inject
    lateinit var accentColor: AccentColor

    init {
        if (!isInEditMode) {
            // Injection has to run before accentColor is read, since reading the lateinit field
            // first would throw.
            CommonInjector.getViewComponent(this).injectBrandAwareFlatButton(this)
            iconTint = ColorStateList.valueOf(accentColor.colorValue)
            isClickable = true
            setTextColor(accentColor.colorValue)
        } else {
            // In edit mode accentColor stays uninitialised, so nothing in this branch may touch
            // it.
            val color = ResourcesCompat.getColor(resources, R.color.accent, null)
            setTextColor(color)
            iconTint = ColorStateList.valueOf(color)
        }
    }
}
