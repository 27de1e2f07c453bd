/*
 * Opens the system screen for this app's notification settings when the bound view is clicked,
 * reaching the Context through the activity's presenter and its external action handler.
 */
package velrato.android.virtuagym.presentation.screen.settings.notification.view

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View

class NotificationSettingsActivityInitClickListenersClosure3(val activity: NotificationSettingsActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        val handler = activity.presenter.externalActionHandler

        val intent = Intent()
        // The per-app notification screen and its package extra exist only from Android O, so
        // older versions open the general settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, handler.context.packageName)
        } else {
            // Fall back to the general settings screen on older versions.
            intent.action = Settings.ACTION_SETTINGS
        }
        // startActivity from a non-Activity Context requires FLAG_ACTIVITY_NEW_TASK, so the flag
        // keeps this call working whatever kind of Context the handler holds.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        handler.context.startActivity(intent)
    }
}
