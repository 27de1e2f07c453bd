/*
 * Listener set by the name click handler; when the name dialog is confirmed, it only hides the
 * activity's refreshing indicator.
 */
package velrato.android.virtuagym.presentation.screen.settings.profile.view

import velrato.android.virtuagym.presentation.widget.dialog.userProfile.EditNameDialog

class NameDialogListener(val activity: AccountSettingsActivity) : EditNameDialog.Listener {

    override fun onConfirmed() {
        activity.hideRefreshing()
    }

}
