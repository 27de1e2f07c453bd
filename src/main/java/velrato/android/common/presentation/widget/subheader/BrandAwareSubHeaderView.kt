/*
 * Builds a single-line, full-width subheader whose text takes the injected brand primary color.
 * Everything is set up in init. Injection, and with it the brand color, is skipped in the layout
 * editor, which keeps a fixed placeholder color.
 */
package velrato.android.common.presentation.widget.subheader

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

/**
 * BrandAwareSubHeaderView colorizes its text with the primary (brand) color.
 */
class BrandAwareSubHeaderView(context: Context?, attrs: AttributeSet?)
: AppCompatTextView(context!!, attrs) {

    @Inject
    lateinit var primaryColor: PrimaryColor

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.list_item_height_single_line))
        setBackgroundColor(Color.TRANSPARENT)
        gravity = Gravity.CENTER_VERTICAL
        minLines = 1
        maxLines = 1
        // Only the left and right padding change, while top and bottom keep their current values.
        setPadding(resources.getDimensionPixelSize(R.dimen.keyline1), paddingTop, resources.getDimensionPixelSize(R.dimen.keyline1), paddingBottom)
        setTextAppearance(this.context, R.style.TextSubtitle_SemiBold)
        // Set after setTextAppearance, because the style applies its own text color. This
        // placeholder is the color that stays in edit mode.
        setTextColor(ResourcesCompat.getColor(resources, android.R.color.holo_blue_light, null))

        if (!isInEditMode) {
            // Must run before primaryColor is read, or the lateinit access throws.
            CommonInjector.getViewComponent(this).injectBrandAwareSubHeaderView(this)
            setTextColor(primaryColor.colorValue)
        }
    }
}
