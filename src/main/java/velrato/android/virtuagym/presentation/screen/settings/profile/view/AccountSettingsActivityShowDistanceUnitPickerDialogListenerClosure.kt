/*
 * Reacts to a distance unit choice. A unit different from the current one is stored in user
 * details, the content is hidden, the presenter is flagged to toggle distance units, and a full
 * sync is queued. Picking the unit already in use does nothing.
 */
package velrato.android.virtuagym.presentation.screen.settings.profile.view

import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.presentation.widget.dialog.unit.DistanceUnitDialog

class AccountSettingsActivityShowDistanceUnitPickerDialogListenerClosure(val activity: AccountSettingsActivity) : DistanceUnitDialog.DistanceSelectedListener {

    override fun onDistanceUnitSelected(distanceUnit: DistanceUnit) {
        val presenter = activity.presenter
        if (distanceUnit != presenter.userDetails.distanceUnit) {
            presenter.userDetails.setDistanceUnit(distanceUnit)
            presenter.view.hideContent()
            presenter.shouldToggleDistanceUnit = true
            presenter.queueFullSync()
        }
    }

}
