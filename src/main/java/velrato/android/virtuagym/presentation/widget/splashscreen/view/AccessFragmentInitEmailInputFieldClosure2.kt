/*
 * Moves focus to the inner edit text of the password field when the email field reports the
 * keyboard done action, so the user can go straight on to type the password.
 */
package velrato.android.virtuagym.presentation.widget.splashscreen.view

import android.view.View
import velrato.android.common.presentation.widget.edittext.InputTypedEditText
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText
import velrato.android.virtuagym.pro.sportgooi.R

public class AccessFragmentInitEmailInputFieldClosure2(val fragment: AccessFragment) : InputTypedEditText.OnActionDoneListener {
    /**
     * Expects the fragment's view to exist and to contain a RoundedCornersInputEditText with id
     * password.
     */
    override fun onActionDone() {
        (fragment.view?.findViewById<View>(R.id.password) as RoundedCornersInputEditText).editText.requestFocus()
    }
}
