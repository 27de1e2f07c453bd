/*
 * Forwards a gender picked in GenderDialog to the wrapped activity's presenter through
 * onGenderSelected, which is where the choice is handled.
 */
package velrato.android.virtuagym.presentation.screen.settings.profile.view

import velrato.android.common.data.Gender
import velrato.android.common.presentation.widget.dialog.gender.GenderDialog

class AccountSettingsActivityInitGenderClickDialogClosure1x1(val activity: AccountSettingsActivity) : GenderDialog.GenderSelectedListener {
    override fun onGenderSelected(gender: Gender) {
        with(activity) {
            presenter.onGenderSelected(gender)
        }
    }
}
