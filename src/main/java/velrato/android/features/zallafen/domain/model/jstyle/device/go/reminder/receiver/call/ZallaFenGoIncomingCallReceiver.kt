/*
 * Turns phone call-state changes into start and stop requests for the Go band's reminder service.
 * Each broadcast first injects the receiver's dependencies if needed, then returns at once when
 * call notifications are off. Otherwise the first broadcast registers a single phone-state
 * listener, held in the companion object, which handles every later call state. On ringing, the
 * listener looks the number up in contacts and sends a start-forwarding intent with the name or
 * the number; on any other state it sends a stop-forwarding intent. Either intent is sent only
 * while Bluetooth is on and the band is supported and has a serial number.
 */
package velrato.android.features.zallafen.domain.model.jstyle.device.go.reminder.receiver.call

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import velrato.android.common.injection.CommonInjector
import velrato.android.features.zallafen.domain.model.jstyle.common.request.write.MessageReminderType
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.zallafen.domain.model.jstyle.device.go.reminder.ZallaFenGoReminderInteractor
import velrato.android.features.zallafen.domain.model.jstyle.device.go.reminder.ZallaFenGoReminderService
import velrato.android.features.zallafen.injection.component.DaggerZallaFenGoReceiverComponent
import velrato.android.libraries.bluetooth.BluetoothEnabler
import javax.inject.Inject

/**
 * Forwards incoming-call state to the ZallaFen Go reminder service so the band can show who is
 * calling.
 */
class ZallaFenGoIncomingCallReceiver : BroadcastReceiver() {

    @Inject lateinit var reminderInteractor: ZallaFenGoReminderInteractor
    @Inject lateinit var zallaFenGo: ZallaFenGo
    @Inject lateinit var context: Context

    /**
     * Created on first use, which comes after injection has set the context field.
     */
    private val bluetoothEnabler: BluetoothEnabler by lazy { BluetoothEnabler(context) }

    override fun onReceive(context: Context, intent: Intent) {

        // Only this one field is checked, but all three are assigned together in the block below,
        // so it stands for all of them.
        if (!this::reminderInteractor.isInitialized) {
            DaggerZallaFenGoReceiverComponent.builder().applicationComponent(CommonInjector.getApplicationComponent()).build().apply {
                reminderInteractor = createZallaFenGoReminderInteractor()
                zallaFenGo = createZallaFenGo()
                // The qualified name is needed because the onReceive parameter shadows this field.
                this@ZallaFenGoIncomingCallReceiver.context = applicationComponent.applicationContext()
            }
        }

        // This early return does not remove a listener registered by an earlier broadcast, so that
        // listener keeps forwarding.
        if (!reminderInteractor.isCallNotificationEnabled()) {
            return
        }

        try {
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // One listener is registered on the first broadcast and kept for the life of the
            // process; later broadcasts reuse it.
            if (phoneStateListener == null) {
                // The listener gets the broadcast's context. As an inner class it also keeps this
                // receiver instance, whose injected band and Bluetooth helper it uses.
                val listener = MyPhoneStateListener(context)
                telephony.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
                phoneStateListener = listener
            }

        } catch (e: IllegalStateException) {
            // ignored
        }


    }

    companion object {
        private var phoneStateListener: PhoneStateListener? = null
    }

    internal inner class MyPhoneStateListener
    /* Constructor for MyPhoneStateListener */
    (private val context: Context) : PhoneStateListener() {

        // Sends the intent only when Bluetooth is on and the band is supported and has a serial
        // number, and silently drops it otherwise. From Android O on, the service is started as a
        // foreground service.
        private fun startReminderService(context: Context, intent: Intent) {
            if (bluetoothEnabler.isBluetoothEnabled) {
                if (zallaFenGo.isSupported() && zallaFenGo.hasSerialNumber()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(intent)

                    } else {
                        context.startService(intent)
                    }
                }
            }
        }

        // Every state other than ringing, idle and off-hook alike, sends a stop request.
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {

            if (state == TelephonyManager.CALL_STATE_RINGING) {
                var contactName = ""
                // A missing number becomes an empty string, so neither the lookup nor the message
                // is null.
                var caller = incomingNumber ?: ""
                try {
                    val cursor =
                        context.contentResolver.query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                            Uri.encode(caller)), arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        // With a matching contact the number is replaced by its display name;
                        // without one it stays, so an unknown caller 5551234 is sent as "5551234".
                        caller = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME))
                    }
                    cursor?.close()

                    contactName = caller

                } catch (e: IllegalArgumentException) {
                    // A rejected lookup sends an empty message rather than the number.
                    contactName = ""
                }

                val type = MessageReminderType.CALL
                Intent(context, ZallaFenGoReminderService::class.java).also {
                    it.action = "action_start_forwarding"
                    it.putExtra("extra_type", type)
                    it.putExtra("extra_message", contactName)
                    startReminderService(context, it)
                }

            } else {
                Intent(context, ZallaFenGoReminderService::class.java).also {
                    it.action = "action_stop_forwarding"
                    startReminderService(context, it)
                }
            }
        }
    }
}
