/*
 * Listener that, when the keyboard done action fires on the field it is registered on, moves focus
 * into the password field.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view

import velrato.android.common.presentation.widget.edittext.InputTypedEditText
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText
import velrato.android.virtuagym.pro.sportgooi.R

class CmaCustomRegistrationActivityInitEditFieldsClosure(val activity: CmaCustomRegistrationActivity) : InputTypedEditText.OnActionDoneListener {

    override fun onActionDone() {
        // Focus goes to the inner editText, not to the rounded wrapper view found by id.
        activity.findViewById<RoundedCornersInputEditText>(R.id.password_edit_text).editText.requestFocus()
    }
}
