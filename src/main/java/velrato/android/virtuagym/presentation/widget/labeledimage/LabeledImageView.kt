/*
 * Compound view that shows an icon, a value and a label, inflated from widget_labeled_image_view
 * into this LinearLayout. Their first contents come from XML attributes read in init, and the
 * setters replace them later, each looking its child view up by id on every call.
 */
package velrato.android.virtuagym.presentation.widget.labeledimage

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.virtuagym.pro.sportgooi.R

class LabeledImageView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        UIExtensionsUtils.inflate(this, R.layout.widget_labeled_image_view, true)
        // Value is set before label, but the two write to separate views.
        UIExtensionsUtils.getStyleable(attrs, context, velrato.virtuagym.client.android.R.styleable.LabeledImageView) {
            // An absent labeledIcon attribute gives a null drawable, and an absent value or label
            // gives a null string, so the matching child view is cleared.
            findViewById<BrandAwareImageView>(R.id.icon).setImageDrawable(getDrawable(R.styleable.LabeledImageView_labeledIcon))
            setValue(getString(R.styleable.LabeledImageView_labeledValue))
            setLabel(getString(R.styleable.LabeledImageView_labeledLabel))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        orientation = VERTICAL
        // Replaces the params the parent gave this view, on every attach: width 0 with weight 1,
        // so in a horizontal LinearLayout the view shares the width with its siblings by weight.
        layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun setIcon(@DrawableRes drawableResId: Int) {
        findViewById<BrandAwareImageView>(R.id.icon).setImageResource(drawableResId)
    }

    fun setLabel(string: String?) {
        // Null clears the label; other text goes through ExtensionsUtils.capitalize, while value
        // text is shown as given.
        findViewById<TextView>(R.id.label).text = string?.let { ExtensionsUtils.capitalize(it) }
    }

    fun setValue(string: String?) {
        findViewById<TextView>(R.id.value).text = string
    }

    fun setValue(@StringRes stringResId: Int) {
        findViewById<TextView>(R.id.value).text = resources.getString(stringResId)
    }
}
