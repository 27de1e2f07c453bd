/*
 * Reacts to the two notification switches on the settings screen, with action 0 for the call
 * switch and any other value for the second switch. Turning a switch off refreshes reminders and
 * stores false under that switch's preference key. Turning it on first checks the access the
 * switch needs. Missing call permissions start a permission request whose result is handled by a
 * separate callback. Missing notification-listener access opens the system settings page and asks
 * the view to say that access is required.
 */
package zallafen.setting.listeners

import rx.functions.Action1
import velrato.android.common.presentation.permission.PermissionResult
import android.content.Context
import android.content.Intent
import android.widget.CompoundButton
import app.zallafen.ZallaFenSettingsCallback
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view.ZallaFenGoSettingsActivity

/**
 * Toggle handler for the call (action 0) and WhatsApp (other actions) notification switches.
 */
class ZallaFenGoNotificationToggleListener(
    val activity: ZallaFenGoSettingsActivity,
    val action: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        when (action) {
            0 -> {
                val presenter = activity.presenter
                // Enabling requests missing permissions; when they are already granted,
                // reminders are updated and the call notification is enabled here, as the
                // permission callback does once they are granted.
                if (isChecked) {
                    if (!presenter.zallaFenGoReminderInteractor.hasCallPermissions()) {
                        // The callback is built with code 2 and cast to the permission-result
                        // action type that the requester expects, so a grant is handled there and
                        // not in this listener.
                        @Suppress("UNCHECKED_CAST")
                        val callback = ZallaFenSettingsCallback(presenter, 2) as Action1<PermissionResult>
                        val permissions = arrayOf("android.permission.READ_CONTACTS", "android.permission.READ_PHONE_STATE")
                        val permissionRequester: PermissionRequester = presenter.permissionRequester
                        permissionRequester.requestPermissions(permissions, callback)
                    } else {
                        presenter.zallaFenGoReminderInteractor.updateReminders()
                        presenter.zallaFenGoReminderInteractor.enableCallNotification()
                    }
                } else {
                    presenter.zallaFenGoReminderInteractor.updateReminders()
                    VelratoAppBase.prefs.putBoolean("device.neo_health_goenable.call.notification", false)
                }
            }
            else -> {
                val presenter = activity.presenter
                if (isChecked) {
                    val interactor = presenter.zallaFenGoReminderInteractor
                    // enabled stays false unless listener access is already on, and it decides
                    // below whether the access-required message is shown.
                    var enabled = false
                    if (interactor.isNotificationListenerEnabled()) {
                        interactor.updateReminders()
                        val prefs: VelratoPrefs = VelratoAppBase.prefs
                        enabled = true
                        prefs.putBoolean("device.neo_health_goenable.whatsapp.notification", true)
                    } else {
                        // Notification access is missing, let the user grant it in the system settings
                        val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                        // NEW_TASK lets the system settings page start from the interactor's
                        // context even when that context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        val context: Context = interactor.context
                        context.startActivity(intent)
                    }
                    // This is reached only on the branch that opened the settings page, where the
                    // preference was not written, so the user is told why the switch has no effect
                    // yet.
                    if (!enabled) {
                        presenter.view.showNotificationAccessRequired()
                    }
                } else {
                    presenter.zallaFenGoReminderInteractor.updateReminders()
                    VelratoAppBase.prefs.putBoolean("device.neo_health_goenable.whatsapp.notification", false)
                }
            }
        }
    }
}
