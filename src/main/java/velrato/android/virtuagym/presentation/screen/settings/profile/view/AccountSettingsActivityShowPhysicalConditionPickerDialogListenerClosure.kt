/*
 * When a physical condition is picked, its technicalName is written to prefs under
 * "profile.physical_condition", the user details' last-modified mark is updated and the refreshing
 * indicator is hidden. Unlike the unit pickers, it saves even when the choice is unchanged and
 * queues no sync.
 */
package velrato.android.virtuagym.presentation.screen.settings.profile.view

import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.widget.dialog.physicalcondition.PhysicalCondition
import velrato.android.common.presentation.widget.dialog.physicalcondition.PhysicalConditionDialog

class AccountSettingsActivityShowPhysicalConditionPickerDialogListenerClosure(val activity: AccountSettingsActivity) : PhysicalConditionDialog.Listener {

    override fun onConditionSelected(condition: PhysicalCondition) {
        val presenter = activity.presenter
        val userDetails = presenter.userDetails
        VelratoAppBase.prefs.putString("profile.physical_condition", condition.technicalName)
        userDetails.updateLastModified()
        presenter.view.hideRefreshing()
    }

}
