/*
 * Handles taps on settings screen rows, and action picks the row. Codes 0 to 3 ask the presenter's
 * view to show the step target, the gender, an empty state or a calendar-based dialog. Code 4
 * closes the screen, and code 5 starts a sync. Code 6 and any other value flip one of the two
 * notification switches.
 */
package zallafen.setting.listeners

import android.view.View
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.widget.switchcompat.BrandAwareSwitch
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter.ZallaFenGoSettingsPresenterOnSyncButtonClickedClosure
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view.ZallaFenGoSettingsActivity
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.launch

/**
 * Click handler for the settings screen; [action] selects which setting the click belongs to.
 */
class ZallaFenGoSettingsClickListener(val activity: ZallaFenGoSettingsActivity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val presenter = activity.presenter
                presenter.view.showMessage(
                    presenter.resourceRetriever.getString(R.string.device_setting_daily_target_label),
                    presenter.model.dailyTargetSteps
                )
            }
            1 -> {
                val presenter = activity.presenter
                presenter.view.showGender(presenter.model.gender)
            }
            2 -> {
                activity.presenter.view.showEmptyState()
            }
            3 -> {
                val presenter = activity.presenter
                // The stored birthdate is converted to a Calendar so the date dialog opens on the
                // currently saved value.
                val timestamp: Timestamp = presenter.userDetails.currentTimestamp
                presenter.view.showReminderTime(timestamp.getCalendar(timestamp))
            }
            4 -> {
                activity.presenter.view.finishScreen()
            }
            5 -> {
                val presenter = activity.presenter
                // The view is updated first. Then the sync coroutine is launched and its Job is
                // kept in syncJob. Only after that is the syncing dialog created, stored in
                // syncingDialog and shown, so the presenter holds both references.
                presenter.view.showSetupIncomplete()
                // launch returns its Job at once without waiting for the closure's work to finish.
                presenter.syncJob = presenter.scope.launch(
                    block = ZallaFenGoSettingsPresenterOnSyncButtonClickedClosure(presenter)
                )
                val dialog = presenter.createSyncingDialog()
                presenter.syncingDialog = dialog
                presenter.view.showDialog(dialog)
            }
            6 -> {
                // Setting isChecked to the opposite value fires any OnCheckedChangeListener
                // attached to the switch, so a row tap runs the same handling as touching the
                // switch.
                activity.findViewById<BrandAwareSwitch>(R.id.device_setting_call_notifications_switch).isChecked =
                    !activity.findViewById<BrandAwareSwitch>(R.id.device_setting_call_notifications_switch).isChecked
            }
            else -> {
                // Any action outside 0 to 6 falls here and flips the second notification switch in
                // the same way.
                activity.findViewById<BrandAwareSwitch>(R.id.device_setting_whatsapp_notifications_switch).isChecked =
                    !activity.findViewById<BrandAwareSwitch>(R.id.device_setting_whatsapp_notifications_switch).isChecked
            }
        }
    }
}
