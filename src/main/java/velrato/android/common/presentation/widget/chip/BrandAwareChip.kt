/*
 * Builds a chip in code with the brand font, primary-colored text and a faint background in the
 * same primary color. It has only a Context constructor.
 */
package velrato.android.common.presentation.widget.chip

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.chip.Chip
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class BrandAwareChip(context: Context) : Chip(context, null) {
    @Inject lateinit var primaryColor: PrimaryColor

    init {
        // Injection has to run first because primaryColor is read below.
        CommonInjector.getViewComponent(this).injectMaterialChip(this)
        typeface = ResourcesCompat.getFont(getContext(), R.font.sofia_pro_regular)

        val alpha20 = ColorDrawable(primaryColor.getColorValue())
        // ColorDrawable scales its color's alpha by alpha/255, so an opaque primary color ends up
        // with alpha 50, about 20% opacity.
        alpha20.alpha = 50
        setChipBackgroundColor(ColorStateList.valueOf(alpha20.color))

        setTextColor(primaryColor.getColorValue())
    }
}
