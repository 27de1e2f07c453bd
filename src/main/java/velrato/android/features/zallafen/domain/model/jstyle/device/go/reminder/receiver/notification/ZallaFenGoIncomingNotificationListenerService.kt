/*
 * Forwards posted WhatsApp notifications to the Go band's reminder service as WHATSAPP reminders
 * carrying the notification title. onCreate injects the interactor, band and context before any
 * notification arrives. The Bluetooth helper is built lazily from that context on first use. A
 * notification is forwarded only when WhatsApp reminders are enabled, the package matches,
 * Bluetooth is on and the band is supported and has a serial number; otherwise it is dropped.
 */
package velrato.android.features.zallafen.domain.model.jstyle.device.go.reminder.receiver.notification

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Build
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import velrato.android.common.injection.CommonInjector
import velrato.android.features.zallafen.domain.model.jstyle.common.request.write.MessageReminderType
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.zallafen.domain.model.jstyle.device.go.reminder.ZallaFenGoReminderInteractor
import velrato.android.features.zallafen.domain.model.jstyle.device.go.reminder.ZallaFenGoReminderService
import velrato.android.features.zallafen.injection.component.DaggerZallaFenGoReceiverComponent
import velrato.android.libraries.bluetooth.BluetoothEnabler
import javax.inject.Inject

/**
 * Forwards WhatsApp notifications to the ZallaFen Go band when that reminder is enabled.
 */
class ZallaFenGoIncomingNotificationListenerService : NotificationListenerService() {

    // The JVM getter is renamed so it does not override NotificationListenerService's own getContext().
    @get:JvmName("getInjectedContext")
    @Inject lateinit var context: Context
    @Inject lateinit var reminderInteractor: ZallaFenGoReminderInteractor
    @Inject lateinit var zallaFenGo: ZallaFenGo

    /**
     * Held as a Lazy object rather than a delegate, so it is read through value. The context it
     * needs is set only in onCreate.
     */
    private val bluetoothEnabler = lazy { BluetoothEnabler(context) }


    override fun onCreate() {
        super.onCreate()
        DaggerZallaFenGoReceiverComponent.builder().applicationComponent(CommonInjector.getApplicationComponent()).build().apply {
            reminderInteractor = createZallaFenGoReminderInteractor()
            zallaFenGo = createZallaFenGo()
            context = applicationComponent.applicationContext()
        }
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        // The settings check runs first for every posted notification, whatever its package.
        val isWhatsAppEnabled = reminderInteractor.isWhatsAppNotificationEnabled() && sbn.packageName == "com.whatsapp"

        if (isWhatsAppEnabled) {
            val extras = sbn.notification.extras
            // This is null when the notification has no title, and the null goes into the extra as
            // it is.
            val sender = extras.getString(Notification.EXTRA_TITLE)
            // The service is started from this service's own base context, not from the injected
            // application context.
            val context = this.baseContext

            Intent(context, ZallaFenGoReminderService::class.java).also {
                it.action = "action_start_forwarding"
                it.putExtra("extra_type", MessageReminderType.WHATSAPP)
                it.putExtra("extra_message", sender)

                if (bluetoothEnabler.value.isBluetoothEnabled) {
                    if (zallaFenGo.isSupported() && zallaFenGo.hasSerialNumber()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            context.startForegroundService(it)

                        } else {
                            context.startService(it)
                        }
                    }
                }
            }
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        // Removing a notification sends nothing to the band; the method only defers to the base
        // class.
        super.onNotificationRemoved(sbn)
    }
}
