package app.zallafen.onyx

import android.content.Intent
import android.os.Build
import android.view.View
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.widget.dialog.location.RequestLocationEnabledDialog
import velrato.android.virtuagym.presentation.screen.measurement.measure.view.ZallaFenOnyxMeasureActivity
import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.view.ZallaFenOnyxSettingsActivity

class ZallaFenOnyxClickListener(
    val activity: ZallaFenOnyxSettingsActivity,
    val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Types 0 to 3 open settings dialogs; any other value starts a measurement.
        when (clickType) {
            0 -> {
                val presenter = activity.presenter
                val settings = presenter.settingsModel.settings
                // Dialogs that show a current value are skipped while settings have not loaded
                // yet.
                if (settings != null) {
                    presenter.view.showActivityLevelDialog(settings.activityLevel)
                }
            }
            1 -> {
                val presenter = activity.presenter
                val settings = presenter.settingsModel.settings
                if (settings != null) {
                    presenter.view.showGenderDialog(settings.gender)
                }
            }
            2 -> {
                activity.presenter.view.showHeightDialog()
            }
            3 -> {
                val presenter = activity.presenter
                val settings = presenter.settingsModel.settings
                if (settings != null) {
                    presenter.view.showWeightUnitDialog(settings.weightUnit)
                }
            }
            else -> {
                // Location is only checked on API 23 and above, and the dialog is shown only if
                // this device needs location for scanning.
                if (Build.VERSION.SDK_INT >= 23 && !activity.bluetoothDeviceScanner.isLocationEnabled()) {
                    if (activity.zallaFenOnyxSe.requiresLocation()) {
                        RequestLocationEnabledDialog(activity).show()
                        return
                    }
                }
                val presenter = activity.presenter
                // With no settings loaded the click does nothing, not even the missing-settings
                // message.
                if (presenter.settingsModel.settings != null) {
                    val settings = presenter.settingsModel.settings!!
                    val height = settings.height
                    // A height of zero or below counts as missing, the same as null.
                    val hasHeight = height != null && height > 0
                    // A birthday at or before the epoch, millis of 0 or less, counts as missing.
                    val hasBirthday = settings.birthday.millis > 0
                    val hasGender = settings.gender != null
                    if (hasHeight && hasBirthday && hasGender) {
                        val navigator = presenter.navigator
                        val navigatorActivity = navigator.activity
                        navigator.startTransitionActivity(
                            Intent(navigatorActivity, ZallaFenOnyxMeasureActivity::class.java),
                            ActivityTransition.PUSH_IN_FROM_RIGHT
                        )
                    } else {
                        presenter.view.showMissingSettingsMessage()
                    }
                }
            }
        }
    }
}
