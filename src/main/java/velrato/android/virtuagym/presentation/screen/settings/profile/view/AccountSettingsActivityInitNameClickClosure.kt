/*
 * Click handler that shows the edit-name dialog tagged "editName" and attaches a
 * NameDialogListener, which hides the activity's refreshing indicator on confirm.
 */
package velrato.android.virtuagym.presentation.screen.settings.profile.view

import android.view.View

class AccountSettingsActivityInitNameClickClosure(val activity: AccountSettingsActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.editNameDialog.show(activity.supportFragmentManager, "editName")
        activity.editNameDialog.listener = NameDialogListener(activity)
    }

}
