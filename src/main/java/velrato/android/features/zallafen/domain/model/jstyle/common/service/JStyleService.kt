package velrato.android.features.zallafen.domain.model.jstyle.common.service

import android.app.Service
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.activitysync.ResetCallback
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.bodymetric.BodyMetricDataMapper
import velrato.android.features.zallafen.domain.model.jstyle.common.protocol.JStyleProtocol
import velrato.android.features.zallafen.domain.model.jstyle.common.response.model.ActivityForDay
import velrato.android.features.zallafen.domain.model.jstyle.common.response.model.DetailedActivityForDay
import velrato.android.features.zallafen.domain.model.jstyle.common.response.model.ActivityForDayMapper
import velrato.android.features.zallafen.domain.model.jstyle.common.response.model.DetailedActivityForDayMapper
import velrato.android.features.zallafen.injection.component.JStyleServiceComponent
import velrato.android.libraries.bluetooth.BluetoothDeviceInteractor
import velrato.android.libraries.bluetooth.model.BLEDevice
import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.logging.Logger
import rx.subscriptions.CompositeSubscription
import java.util.LinkedList
import javax.inject.Inject

/**
 * Talks to a JStyle wristband. A JStyleDeviceController queues request packets with
 * ACTION_SEND_PACKET intents and then starts the exchange with ACTION_START: the service connects,
 * sends the packets one at a time, waits for each reply (a reply can span several packets), stores
 * the decoded days as activities and publishes them on the bus. When the queue is empty it
 * disconnects, records the sync (onSyncReady) and stops itself. ACTION_STOP ends the exchange
 * without a sync.
 */
abstract class JStyleService : Service() {

    @Inject lateinit var packetReceiver: PacketReceiver
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var activityForDayMapper: ActivityForDayMapper
    @Inject lateinit var bodyMetricDataMapper: BodyMetricDataMapper
    @Inject lateinit var detailedActivityForDayMapper: DetailedActivityForDayMapper
    @Inject lateinit var jStyleActivityInteractor: JStyleActivityInteractor
    @Inject lateinit var jStyleServiceBus: JStyleServiceBus
    @Inject lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Set by the component; a field without getter, so it does not clash with
     * Service.getApplicationContext().
     */
    @JvmField
    var applicationContext: Context? = null

    lateinit var bluetoothDeviceInteractor: BluetoothDeviceInteractor

    val subscriptions = CompositeSubscription()

    val context: Context
        get() = applicationContext ?: this

    private val handler = Handler(Looper.getMainLooper())
    private val packetQueue = LinkedList<Packet>()
    private var deviceAddress: String? = null
    private var isConnecting = false
    private var isConnected = false
    private var isWaitingForReply = false
    private var syncStarted = false

    abstract fun getComponent(): JStyleServiceComponent

    /**
     * Injects the service and creates its bluetoothDeviceInteractor.
     */
    abstract fun initBluetooth()

    /**
     * Called after a finished sync, before the service stops.
     */
    open fun onSyncReady() {}

    override fun onCreate() {
        super.onCreate()
        initBluetooth()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.getStringExtra(EXTRA_DEVICE_ADDRESS)?.let { deviceAddress = it }
        when (intent?.action) {
            ACTION_SEND_PACKET -> intent.getByteArrayExtra(EXTRA_PACKET)?.let { packetQueue.add(Packet(it)) }
            ACTION_STOP -> stopExchange()
            ACTION_START -> startExchange()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        subscriptions.clear()
        super.onDestroy()
    }

    private fun startExchange() {
        if (isConnected) {
            if (!isWaitingForReply) sendNextPacket()
            return
        }
        val address = deviceAddress
        // Without a paired wristband there is nothing to talk to.
        if (address.isNullOrEmpty() || isConnecting) {
            if (address.isNullOrEmpty()) stopSelf()
            return
        }
        isConnecting = true
        val device = BLEDevice(address,
                JStyleProtocol.serviceUuid,
                JStyleProtocol.writeCharacteristicUuid,
                JStyleProtocol.notifyCharacteristicUuid,
                JStyleProtocol.descriptorUuid)
        bluetoothDeviceInteractor.connect(device, DeviceListener())
    }

    private fun stopExchange() {
        handler.removeCallbacksAndMessages(null)
        packetQueue.clear()
        packetReceiver.clear()
        bluetoothDeviceInteractor.disconnect(ResetCallback(this, 0))
    }

    private fun sendNextPacket() {
        val packet = packetQueue.poll()
        if (packet == null) {
            finishSync()
            return
        }
        if (!syncStarted) {
            syncStarted = true
            jStyleServiceBus.onSyncStarted()
        }
        jStyleServiceBus.notifyPacketsRemaining(packetQueue.size)
        isWaitingForReply = true
        bluetoothDeviceInteractor.sendPacket(packet)
        // A request the device does not answer must not stall the queue.
        handler.postDelayed(replyFinished, REPLY_TIMEOUT_MS)
    }

    private fun onPacket(packet: Packet) {
        val command = packet.firstByte.toInt() and 0xFF
        // A packet of another command closes the reply gathered so far.
        if (packetReceiver.hasPackets && packetReceiver.commandType != command) {
            store(packetReceiver.flush())
        }
        packetReceiver.receive(packet)
        // The reply is complete once no further packet follows for a moment.
        handler.removeCallbacks(replyFinished)
        handler.postDelayed(replyFinished, REPLY_IDLE_MS)
    }

    private val replyFinished = Runnable {
        if (packetReceiver.hasPackets) {
            store(packetReceiver.flush())
        }
        if (isWaitingForReply) {
            isWaitingForReply = false
            sendNextPacket()
        }
    }

    /**
     * Stores a decoded day: the steps of a day summary, the sleep of a detailed day.
     */
    private fun store(decoded: Any?) {
        when (decoded) {
            is ActivityForDay -> subscriptions.add(
                    jStyleActivityInteractor.queryActivity(STEPS_ACTIVITY_DEFINITION_ID, decoded.timestamp, userDetails.userId)
                            .flatMap(jStyleActivityInteractor.CreateOrUpdateStepsActivityForDay(decoded))
                            .subscribe({ }, { Logger.recordThrowable(it) })
            )
            is DetailedActivityForDay -> {
                // The night is the sleep from 6 PM the evening before plus the sleep until 6 PM.
                val sleepMinutes = decoded.sleepInMinutesFrom6PM + decoded.sleepInMinutesTill6PM
                subscriptions.add(
                        jStyleActivityInteractor.createOrUpdateSleepActivity(sleepMinutes, decoded.timestamp, userDetails.userId)
                                .subscribe({ }, { Logger.recordThrowable(it) })
                )
            }
        }
    }

    private fun finishSync() {
        isWaitingForReply = false
        jStyleServiceBus.notifySyncFinished()
        bluetoothDeviceInteractor.disconnect(ResetCallback(this, 1))
    }

    private inner class DeviceListener : BluetoothDeviceInteractor.Listener {
        override fun onConnecting() {}

        override fun onDeviceNotFound() {
            handler.post {
                isConnecting = false
                jStyleServiceBus.notifyDeviceNotFound()
                jStyleServiceBus.notifyConnectionLost()
                stopSelf()
            }
        }

        override fun onReady() {
            handler.post {
                isConnecting = false
                isConnected = true
                sendNextPacket()
            }
        }

        override fun onConnectionLost() {
            handler.post {
                isConnecting = false
                isConnected = false
                handler.removeCallbacksAndMessages(null)
                jStyleServiceBus.notifyConnectionLost()
                stopSelf()
            }
        }

        override fun onCharacteristicChanged2(characteristic: BluetoothGattCharacteristic) {
            val bytes = characteristic.value ?: return
            val packet = Packet(bytes.copyOf())
            handler.post { onPacket(packet) }
        }
    }

    companion object {
        const val ACTION_START = "velrato.android.features.zallafen.jstyle.START"
        const val ACTION_SEND_PACKET = "velrato.android.features.zallafen.jstyle.SEND_PACKET"
        const val ACTION_STOP = "velrato.android.features.zallafen.jstyle.STOP"
        const val EXTRA_PACKET = "extra_packet"
        const val EXTRA_DEVICE_ADDRESS = "extra_device_address"

        private const val STEPS_ACTIVITY_DEFINITION_ID = 517L
        private const val REPLY_IDLE_MS = 500L
        private const val REPLY_TIMEOUT_MS = 3000L
    }
}
