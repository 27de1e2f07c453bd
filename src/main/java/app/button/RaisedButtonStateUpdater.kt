/*
 * Acts as a Runnable that switches a brand-aware raised button between a clickable, accent-tinted
 * look and a greyed, unclickable look. The constructor's mode picks which look applies, and run()
 * writes four properties in both branches: clickability, text colour, background tint and
 * elevation.
 */
package app.button

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import velrato.android.virtuagym.pro.sportgooi.R

// Mode 0 enables the button, any other mode disables it.
class RaisedButtonStateUpdater(val button: BrandAwareRaisedButton, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                button.isClickable = true
                button.setTextColor(Color.WHITE)
                // The enabled tint comes from the button's own accentColor, so it follows whatever
                // colour that button carries.
                ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(button.accentColor.getColor()))
                // The button's cornerRadius value is reused as its elevation, so the enabled
                // button sits raised.
                button.setElevation(button.cornerRadius)
            }
            else -> {
                button.isClickable = false
                button.setTextColor(ContextCompat.getColor(button.context, R.color.button_text_disabled))
                ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(ContextCompat.getColor(button.context, R.color.button_background_disabled)))
                // Zero elevation drops the shadow, so a disabled button sits flat.
                button.setElevation(0f)
            }
        }
    }
}
