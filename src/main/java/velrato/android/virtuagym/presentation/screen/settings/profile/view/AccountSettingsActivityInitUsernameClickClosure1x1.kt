/*
 * Username dialog listener: on confirmation it only hides the activity's refreshing indicator and
 * changes no data itself.
 */
package velrato.android.virtuagym.presentation.screen.settings.profile.view

import velrato.android.virtuagym.presentation.widget.dialog.userProfile.EditUsernameDialog

class AccountSettingsActivityInitUsernameClickClosure1x1(val activity: AccountSettingsActivity) : EditUsernameDialog.Listener {

    override fun onConfirmed() {
        activity.hideRefreshing()
    }

}
