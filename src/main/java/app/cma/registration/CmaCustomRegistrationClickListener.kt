/*
 * Dispatches a click to the registration screen's presenter. Kind 0 starts registration, and every
 * other kind opens the birth date picker.
 */
package app.cma.registration

import android.view.View
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view.CmaCustomRegistrationActivity

class CmaCustomRegistrationClickListener(private val activity: CmaCustomRegistrationActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                activity.presenter.register(
                )
            }
            else -> {
                activity.presenter.openBirthDatePicker(
                )
            }
        }
    }
}
