/*
 * Sets or clears the error shown on the bank form's account number field: selector 0 clears it,
 * and any other value shows the localized invalid-account-number message.
 */
package app.clientbank.listeners

import com.google.android.material.textfield.TextInputEditText
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.CoachClientBankForm
import velrato.android.virtuagym.pro.sportgooi.R

class BankErrorRunnable(
    private val bankForm: CoachClientBankForm,
    private val selector: Int
) : Runnable {

    override fun run() {
        when (selector) {
            0 -> {
                bankForm.findViewById<TextInputEditText>(R.id.account_number).error = null
            }
            else -> {
                // The text is looked up from the form's context each time this runs, so it follows
                // the current resources.
                bankForm.findViewById<TextInputEditText>(R.id.account_number).error = bankForm.context.getString(R.string.account_number_invalid)
            }
        }
    }
}
