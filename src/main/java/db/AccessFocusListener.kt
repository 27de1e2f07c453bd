/*
 * Checks the length of the password or e-mail field each time it loses focus, reading the text
 * straight from the fragment's view and reporting the result through the fragment presenter's
 * view. One listener instance watches one field, picked by inputType, and both branches use the
 * same six-character minimum.
 */
package db

import android.view.View
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment
import velrato.android.virtuagym.pro.sportgooi.R

// inputType 0 validates the password field when it loses focus, any other value the e-mail field
class AccessFocusListener(val fragment: AccessFragment, val inputType: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (inputType) {
            0 -> {
                if (!hasFocus) {
                    val presenter = fragment.presenter
                    val password = (fragment.view?.findViewById<View>(R.id.password) as RoundedCornersInputEditText).inputText
                    // Empty text is treated as valid and clears the error. For example, "abc" (3
                    // characters) shows the error with 6, while "" or "abcdef" clears it.
                    if (password.isNotEmpty() && password.length < 6) {
                        presenter.view.showPasswordLengthError(6)
                    } else {
                        presenter.view.clearPasswordError()
                    }
                }
            }
            else -> {
                if (!hasFocus) {
                    val presenter = fragment.presenter
                    val email = (fragment.view?.findViewById<View>(R.id.email) as RoundedCornersInputEditText).inputText
                    if (email.isNotEmpty() && email.length < 6) {
                        presenter.view.showEmailLengthError(6)
                    } else {
                        presenter.view.clearEmailError()
                    }
                }
            }
        }
    }
}
