/*
 * A two-button action row for the bottom of a card. Construction inflates its layout, gets
 * AccentColor injected and tints both button labels with it. Callers then set each button's text
 * and click listener, and can highlight the left button.
 */
package velrato.android.common.presentation.widget.card.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.onClick
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.widget_double_button_action_card.view.*
import javax.inject.Inject

class DoubleButtonActionCard : RelativeLayout {

    @Inject
    lateinit var accentColor: AccentColor

    /**
     * Injection must come before reading accentColor; the label colours set here are the starting
     * state that highlightLeftButton later changes.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.widget_double_button_action_card, this, true)
        CommonInjector.getViewComponent(this).injectDoubleButtonActionCard(this)
        setLeftButtonTextColor(accentColor.colorValue)
        setRightButtonTextColor(accentColor.colorValue)
    }

    /**
     * Both colour setters pass a colour value to TextView.setTextColor, not a resource id.
     */
    private fun setLeftButtonTextColor(colorId: Int) {
        bottom_left_action_button_text.setTextColor(colorId)
    }

    private fun setRightButtonTextColor(colorId: Int) {
        bottom_right_action_button_text.setTextColor(colorId)
    }

    /**
     * Inverts the left button to a white label on an accent background. No method in this class
     * undoes it, so the highlight stays for the life of the card.
     */
    fun highlightLeftButton() {
        setLeftButtonTextColor(resources.getColor(R.color.white))
        bottom_left_action_button.setCardBackgroundColor(accentColor.colorValue)
    }

    /**
     * Attaches the listener and marks the button clickable; the right button works the same way.
     */
    fun setLeftButtonClickListener(listener: (View) -> Unit) {
        bottom_left_action_button.onClick(listener)
        bottom_left_action_button.isClickable = true
    }

    fun setLeftButtonText(@StringRes textId: Int) {
        bottom_left_action_button_text.setText(textId)
    }

    fun setRightButtonClickListener(listener: (View) -> Unit) {
        bottom_right_action_button.onClick(listener)
        bottom_right_action_button.isClickable = true
    }

    fun setRightButtonText(@StringRes textId: Int) {
        bottom_right_action_button_text.setText(textId)
    }
}
