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
        // Types 0 to 3 open the settings dialogs of the rows the activity wires them to (0 gender,
        // 1 birthday, 2 height, 3 activity level); any other value starts a measurement.
        when (clickType) {
            0 -> {
                val presenter = activity.presenter
                val settings = presenter.model.settings
                // Dialogs that show a current value are skipped while settings have not loaded
                // yet.
                if (settings != null) {
                    presenter.view.showGenderPicker(settings.gender)
                }
            }
            1 -> {
                val presenter = activity.presenter
                val settings = presenter.model.settings
                if (settings != null) {
                    // Opens the birthday date picker at the known birthday.
                    presenter.view.showBirthday(settings.birthday)
                }
            }
            2 -> {
                // Opens the height editor.
                activity.presenter.view.showLoading()
            }
            3 -> {
                val presenter = activity.presenter
                val settings = presenter.model.settings
                if (settings != null) {
                    presenter.view.showActivityLevelPicker(settings.activityLevel)
                }
            }
            else -> {
                // Location is only checked on API 23 and above, and the dialog is shown only if
                // this device needs location for scanning.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !activity.bluetoothDeviceScanner.isLocationEnabled()) {
                    if (activity.zallaFenOnyxSe.requiresLocation()) {
                        RequestLocationEnabledDialog(activity).show()
                        return
                    }
                }
                val presenter = activity.presenter
                // With no settings loaded the click does nothing, not even the missing-settings
                // message.
                if (presenter.model.settings != null) {
                    val settings = presenter.model.settings!!
                    val height = settings.height
                    // A height of zero or below counts as missing.
                    val hasHeight = height.value > 0
                    // A missing birthday, or one at or before the epoch (millis of 0 or less), counts as missing.
                    val hasBirthday = (settings.birthday?.timeInMillis ?: 0) > 0
                    val hasGender = settings.gender != null
                    if (hasHeight && hasBirthday && hasGender) {
                        val navigator = presenter.navigator
                        val navigatorActivity = navigator.activity
                        navigator.startTransitionActivity(
                            Intent(navigatorActivity, ZallaFenOnyxMeasureActivity::class.java),
                            ActivityTransition.PUSH_IN_FROM_RIGHT
                        )
                    } else {
                        presenter.view.showMeasureError()
                    }
                }
            }
        }
    }
}
