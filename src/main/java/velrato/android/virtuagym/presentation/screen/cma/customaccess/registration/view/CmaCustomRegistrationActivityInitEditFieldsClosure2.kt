/*
 * Done-action listener that moves keyboard focus into the inner edit text of the confirm-password
 * field.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view

import velrato.android.common.presentation.widget.edittext.InputTypedEditText
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText
import velrato.android.virtuagym.pro.sportgooi.R

class CmaCustomRegistrationActivityInitEditFieldsClosure2(
        val activity: CmaCustomRegistrationActivity
) : InputTypedEditText.OnActionDoneListener {

    override fun onActionDone() {
        // The view is looked up by id on each done action rather than held, so it always comes
        // from the activity's current layout.
        activity.findViewById<RoundedCornersInputEditText>(R.id.confirm_password_edit_text).editText.requestFocus()
    }
}
