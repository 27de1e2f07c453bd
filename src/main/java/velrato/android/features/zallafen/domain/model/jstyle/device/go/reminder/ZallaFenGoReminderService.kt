/*
 * Forwards a phone reminder to the wristband over Bluetooth LE. Each intent is handled on the
 * IntentService worker thread and asks for either a two-packet show-message request or a hide
 * request. onCreate starts the foreground notification on Android O and later, then fills
 * zallaFenGo and context from its own Dagger component. That has to happen before the lazy
 * bluetoothDeviceInteractor is first read. The connected flag is set by the BLEListener callbacks
 * and carries over between intents, so a stop request can reuse a link that is still open.
 */
package velrato.android.features.zallafen.domain.model.jstyle.device.go.reminder

import android.app.IntentService
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import velrato.android.common.injection.CommonInjector
import velrato.android.features.zallafen.domain.model.jstyle.common.protocol.JStyleProtocol
import velrato.android.features.zallafen.domain.model.jstyle.common.request.write.HideMessageReminderPacket
import velrato.android.features.zallafen.domain.model.jstyle.common.request.write.MessageReminderType
import velrato.android.features.zallafen.domain.model.jstyle.common.request.write.ShowMessageReminderPacket
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.zallafen.injection.component.DaggerZallaFenGoReceiverComponent
import velrato.android.libraries.bluetooth.BluetoothDeviceInteractor
import velrato.android.libraries.bluetooth.model.BLEDevice
import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.logging.Logger
import javax.inject.Inject

class ZallaFenGoReminderService : IntentService(ZallaFenGoReminderService::class.java.name) {

    /**
     * Set to true in BLEListener.onReady, and set back to false on device-not-found, connection
     * loss, or before ConnectAndStartForward opens a new link.
     */
    var connected: Boolean = false

    @Inject
    lateinit var zallaFenGo: ZallaFenGo

    @Inject
    lateinit var context: Context

    /**
     * Created on first use, which comes after onCreate has filled context. One interactor then
     * serves every intent handled by this service instance.
     */
    internal val bluetoothDeviceInteractor: BluetoothDeviceInteractor by lazy {
        BluetoothDeviceInteractor(context)
    }

    fun startForegroundNotification() {
        // Below Android O nothing is shown. On O and later the same notification id is posted from
        // both onCreate and onStartCommand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            val notification = NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_NEO_HEALTH_GO_REMINDERS)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .build()
            startForeground(2, notification)
        }
    }

    override fun onCreate() {
        startForegroundNotification()
        // The fields are filled from the component's factory methods rather than by member
        // injection.
        val component = DaggerZallaFenGoReceiverComponent.builder()
                .applicationComponent(CommonInjector.getApplicationComponent())
                .build()
        zallaFenGo = component.createZallaFenGo()
        context = component.createContext()
        super.onCreate()
    }

    override fun onHandleIntent(intent: Intent?) {
        // Any other action matches no branch and is ignored.
        when (intent!!.action) {
            ACTION_START_FORWARDING -> {
                val extras = intent.extras!!
                // The cast allows null, but both packet builders later require a non-null type.
                val type = extras.getSerializable(EXTRA_TYPE) as MessageReminderType?
                val message = extras.getString(EXTRA_MESSAGE)
                Logger.logWithTag("Forward message : $type", null)

                // run is called directly on the worker thread rather than posted elsewhere.
                // Replies then come back through the listener callbacks.
                ConnectAndStartForward(type, message).run()
            }
            ACTION_STOP_FORWARDING -> {
                ConnectAndStopForward().run()
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundNotification()
        return super.onStartCommand(intent, flags, startId)
    }

    inner class ConnectAndStartForward(val messageType: MessageReminderType?, val message: String?) : Runnable {

        override fun run() {
            if (connected) {
                // The earlier connection keeps its own listener, so it is closed and a new one is
                // opened for this message.
                bluetoothDeviceInteractor.disconnect(null)
                connected = false
            }
            connectDevice(object : BLEListener() {

                // Counts replies on this connection. The first reply triggers the second part, and
                // the second reply is checked for the call marker.
                var packetCount: Int = 0

                override fun onReady() {
                    super.onReady()
                    sendFirstPacket()
                }

                override fun onCharacteristicChanged2(characteristic: BluetoothGattCharacteristic) {
                    val rawPacket = characteristic.value
                    val packet = Packet(rawPacket)
                    Logger.logWithTag("onPacket : $packet", null)

                    packetCount++

                    // The first reply triggers sending the second part of the message
                    if (packetCount == 1) {
                        val message = try {
                            // A message of 12 characters or fewer has no second part, so the index
                            // fails and an empty string is sent instead. For example, "Hello"
                            // splits into ["Hello"], so the second packet carries "".
                            splitMessage(this@ConnectAndStartForward.message)[1]
                        } catch (e: IndexOutOfBoundsException) {
                            ""
                        }

                        // Both packets carry the full message length, not the length of their
                        // part. For a 20-character message, the parts hold 12 and 8 characters and
                        // both packets carry 20. Only two parts are ever sent, so text past the
                        // 24th character does not reach the device.
                        val showMessageReminderPacket = ShowMessageReminderPacket(messageType!!, ShowMessageReminderPacket.Ordinal.SECOND, message, this@ConnectAndStartForward.message!!.length)
                        bluetoothDeviceInteractor.sendPacket(showMessageReminderPacket.packet)
                    }

                    // Only the second reply is tested against the call marker byte.
                    val callPacketReceived = packet.firstByte.toInt() == PACKET_FIRST_BYTE_CALL && packetCount == 2
                    val isNotCall = messageType != MessageReminderType.CALL

                    // After that reply, a non-call reminder closes the link. A call reminder
                    // leaves it open with connected still true, so a later stop request can send
                    // on it directly.
                    if (callPacketReceived && isNotCall) {
                        bluetoothDeviceInteractor.disconnect(null)
                    }
                }
            })
        }

        private fun sendFirstPacket() {
            val message = try {
                // An empty message splits into an empty list, so index 0 fails and an empty string
                // is sent as the first part.
                splitMessage(this.message)[0]
            } catch (e: IndexOutOfBoundsException) {
                ""
            }

            val showMessageReminderPacket = ShowMessageReminderPacket(messageType!!, ShowMessageReminderPacket.Ordinal.FIRST, message, this.message!!.length)
            bluetoothDeviceInteractor.sendPacket(showMessageReminderPacket.packet)
        }

        // Splits the message into parts of at most 12 characters
        private fun splitMessage(message: String?) : List<String> {
            // Walks in 12-character steps. For a 30-character text, end becomes 12, then 24, then
            // 30, giving [0,12), [12,24) and [24,30). An empty text never enters the loop and
            // returns an empty list.
            val list = mutableListOf<String>()

            var start = 0
            var end = 0

            while (end < message!!.length) {
                end = if (start + 12 > message.length) {
                    message.length
                } else {
                    start + 12
                }

                list.add(message.substring(start, end))

                start = end
            }

            return list
        }
    }

    inner class ConnectAndStopForward : Runnable {

        override fun run() {
            if (connected) {
                // When a link is already up, the hide packet goes out on it and this path does not
                // request a disconnect.
                bluetoothDeviceInteractor.sendPacket(HideMessageReminderPacket().packet)
            } else {
                connectDevice(object : BLEListener() {
                    override fun onReady() {
                        super.onReady()
                        bluetoothDeviceInteractor.sendPacket(HideMessageReminderPacket().packet)
                    }

                    override fun onCharacteristicChanged2(characteristic: BluetoothGattCharacteristic) {
                        val rawPacket = characteristic.value
                        val packet = Packet(rawPacket)
                        Logger.logWithTag("onPacket : $packet", null)

                        // The first reply to the hide request closes this temporary connection.
                        bluetoothDeviceInteractor.disconnect(null)
                    }
                })
            }
        }
    }

    internal fun connectDevice(listener: BluetoothDeviceInteractor.Listener) {
        // The device is identified by the stored serial number together with the fixed JStyle
        // service, characteristic and descriptor UUIDs.
        val bleDevice = BLEDevice(zallaFenGo.serialNumber,
                JStyleProtocol.serviceUuid,
                JStyleProtocol.writeCharacteristicUuid,
                JStyleProtocol.notifyCharacteristicUuid,
                JStyleProtocol.descriptorUuid)

        bluetoothDeviceInteractor.connect(bleDevice, listener)
    }

    /**
     * Base listener that keeps connected in step with the link state. Subclasses must call
     * super.onReady so the flag is true before they send anything.
     */
    abstract inner class BLEListener : BluetoothDeviceInteractor.Listener {
        override fun onConnecting() {
        }

        override fun onDeviceNotFound() {
            connected = false
        }

        override fun onReady() {
            connected = true
        }

        override fun onConnectionLost() {
            connected = false
        }
    }

    companion object {
        /**
         * Callers must use these action names and extra keys when starting this service.
         * onHandleIntent reads the type as a Serializable and the message as a String.
         */
        const val ACTION_START_FORWARDING = "action_start_forwarding"
        const val ACTION_STOP_FORWARDING = "action_stop_forwarding"
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_MESSAGE = "extra_message"

        private const val NOTIFICATION_CHANNEL_NEO_HEALTH_GO_REMINDERS = "virtuagym_neo_health_go_reminders"

        /**
         * Compared with the reply packet's first byte after converting that byte to an Int.
         */
        private const val PACKET_FIRST_BYTE_CALL = 77
    }
}
