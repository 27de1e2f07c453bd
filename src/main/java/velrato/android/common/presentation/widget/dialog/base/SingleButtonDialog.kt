/*
 * Dialog with one button whose label comes from getButtonTextResId; clicking it calls
 * onButtonClicked with this dialog.
 */
package velrato.android.common.presentation.widget.dialog.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.google.android.material.button.MaterialButton
import velrato.android.virtuagym.pro.sportgooi.R

abstract class SingleButtonDialog(context: Context) : BrandAwareBaseDialog(context) {

    override val layoutResId: Int
        get() = R.layout.dialog_base_single_button

    abstract fun getButtonTextResId(): Int

    open fun applyButtonColor() {
        findViewById<MaterialButton>(R.id.button).setTextColor(accentColor.colorValue)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first, so the single-button layout is set and accentColor is injected before the
        // button is looked up and colored.
        super.onCreate(savedInstanceState)

        findViewById<MaterialButton>(R.id.button).setOnClickListener { onButtonClicked(this) }
        findViewById<MaterialButton>(R.id.button).setText(getButtonTextResId())

        applyButtonColor()
    }

    abstract fun onButtonClicked(dialog: Dialog)

    companion object {

        const val DEFAULT_FLAG = 0

    }
}
