/*
 * Decides whether the wristband's call and notification-based reminders may stay on. It checks
 * three things: whether the phone has telephony, whether the runtime permissions are granted, and
 * whether this app is an enabled notification listener. The query methods also write: when a check
 * fails, they switch the stored flag on zallaFenGo off before reading it back. A flag can only be
 * turned on again through enableCallNotification for calls. Nothing here turns the other flag back
 * on.
 */
package velrato.android.features.zallafen.domain.model.jstyle.device.go.reminder

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import velrato.android.common.data.AppPackage
import velrato.android.common.presentation.permission.PermissionChecker
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGo
import javax.inject.Inject

class ZallaFenGoReminderInteractor @Inject constructor()  {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var appPackage: AppPackage

    @Inject
    lateinit var zallaFenGo: ZallaFenGo

    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    lateinit var packageManager: PackageManager

    fun hasCallPermissions() : Boolean{
        return when {
            // Without telephony the result is false whatever permissions are held. Both
            // permissions must be granted for true.
            packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) ->  {
                permissionChecker.isPermissionGranted(Manifest.permission.READ_PHONE_STATE) &&
                permissionChecker.isPermissionGranted(Manifest.permission.READ_CONTACTS)
            }
            else -> false
        }
    }

    fun isNotificationListenerEnabled() : Boolean{
        return when {
            packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) -> {
                // This app counts as enabled only when its package name exactly matches one of the
                // enabled listener packages.
                val packageNames = NotificationManagerCompat.getEnabledListenerPackages(context)
                packageNames.any { it == appPackage.name }
            }
            else -> false
        }
    }

    fun enableCallNotification() : Boolean {
        val enabled = hasCallPermissions()
        // Without both permissions, nothing is written and the stored flag keeps its previous
        // value.
        return if (enabled) {
            zallaFenGo.setEnabledCallNotification(true)
            true
        } else {
            false
        }
    }

    fun isCallNotificationEnabled() : Boolean {
        // This only ever clears the flag. Granting the permissions later does not set it back.
        if(!hasCallPermissions()){
            zallaFenGo.setEnabledCallNotification(false)
        }
        return zallaFenGo.isEnabledCallNotification()
    }

    /**
     * Brings the stored call and WhatsApp reminder flags in line with the permissions and the
     * notification access granted now: a flag whose permission was revoked is cleared.
     */
    fun updateReminders() {
        // Both results are ignored, so the call runs only for the write-back done inside each
        // check.
        isCallNotificationEnabled()
        isWhatsAppNotificationEnabled()
    }

    fun isWhatsAppNotificationEnabled() : Boolean {
        if(!isNotificationListenerEnabled()){
            zallaFenGo.setEnabledWhatsAppNotification(false)
        }
        return zallaFenGo.isEnabledWhatsAppNotification()
    }
}
