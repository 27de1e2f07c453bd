/*
 * A full-width bottom action row for a card. Construction inflates its layout into itself, gets
 * AccentColor injected and tints the label with that colour. Callers then set the text, gravity
 * and click listener on the button, and can hide the chevron.
 */
package velrato.android.common.presentation.widget.card.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.onClick
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.widget_action_card.view.*
import javax.inject.Inject

/**
 * Special card format with one action stretching over the full width at the bottom of the card.
 */
class ActionCard : ConstraintLayout {

    /**
     * Filled in by initView; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var accentColor: AccentColor

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    fun hideChevron() {
        findViewById<BrandAwareImageView>(R.id.chevron).gone()
    }

    /**
     * Order matters: the layout must be inflated before the synthetic views can be found, and
     * injection must run before accentColor is read for the text colour.
     */
    fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.widget_action_card, this, true)
        CommonInjector.getViewComponent(this).injectActionCard(this)
        setTextColor(accentColor.colorValue)
    }

    fun setCardClickListener(listener: (View) -> Unit) {
        bottom_action_button.onClick(listener)
        bottom_action_button.isClickable = true
    }

    fun setText(@StringRes textId: Int) {
        bottom_action_button_text.setText(textId)
    }

    /**
     * The value goes straight to TextView.setTextColor, which expects a colour value rather than a
     * resource id.
     */
    fun setTextColor(colorId: Int) {
        bottom_action_button_text.setTextColor(colorId)
    }

    /**
     * Takes android.view.Gravity flags, as TextView.gravity expects.
     */
    fun setTextGravityAlignment(gravitiyAlignment: Int) {
        bottom_action_button_text.gravity = gravitiyAlignment
    }

    fun setText(text: String) {
        bottom_action_button_text.text = text
    }
}
