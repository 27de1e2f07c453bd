/*
 * Reports a click to the row's listener as a value-input click at the row's position.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor.view

import android.view.View

class StrengthSetRowViewInitWeightInputClickListenersClosure2(val view: StrengthSetRowView) : (View) -> Unit {

    override fun invoke(recurringDownClickView: View) {
        view.listener?.onValueInputClicked(view.position)
    }
}
