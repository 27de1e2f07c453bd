/*
 * Drives a QN BLE scale SDK handle for scanning. initSdk checks BLE support, gives the handle a
 * CallbackDispatcher built around this controller, loads a bundled asset config and re-registers
 * the SDK's broadcast receivers. stopDeviceDiscovery ends a scan either through the discovery
 * listener or through the scan receiver. scaleApi must be assigned before initSdk or
 * startDeviceDiscovery runs, while stopDeviceDiscovery checks for that itself. Failures are not
 * thrown but reported through the dispatcher's onResult with the code and message of
 * QNBleApi.checkStatus.
 */
package velrato.android.features.zallafen.domain.model.onyx

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.StringBuilderUtils
import app.device.receiver.ScanReceiver
import app.device.receiver.BleEventReceiver
import app.device.receiver.BluetoothStateReceiver
import app.listener.CallbackDispatcher
import app.scaledata.ExceptionAppender

import com.qingniu.qnble.utils.BleUtils
import com.qingniu.qnble.utils.QNLogUtils
import com.qn.device.constant.CheckStatus
import com.qn.device.out.QNBleApi

import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.WeightConverter
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxMeasurementBus
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxSe
import velrato.android.libraries.bluetooth.BluetoothEnabler

import javax.inject.Inject

class ZallaFenOnyxSeController @Inject constructor() {

    interface Listener {
        fun onDeviceFound(mac: String)
    }

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var zallaFenOnyxSe: ZallaFenOnyxSe

    @Inject
    lateinit var measurementBus: ZallaFenOnyxMeasurementBus

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var weightConverter: WeightConverter


    /**
     * Assigned from outside this class; reading it in initSdk before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scaleApi: QNBleApi

    /**
     * Whether the SDK handle has been assigned yet.
     */
    val hasScaleApi: Boolean
        get() = ::scaleApi.isInitialized
    /**
     * Built on first access, so context must already be injected by then.
     */
    val bluetoothEnabler: BluetoothEnabler by lazy { BluetoothEnabler(context) }

    /**
     * The reading arrives in kilograms and is converted only for LBS users; for example 80f
     * becomes Weight(kgToLbs(80f), LBS) for an LBS user and Weight(80f, KG) for everyone else.
     */
    fun createWeight(weight: Float): Weight = if (userDetails.weightUnit == WeightUnit.LBS) {
        Weight(weightConverter.kgToLbs(weight), WeightUnit.LBS)
    } else {
        Weight(weight, WeightUnit.KG)
    }

    // Loads the scale config and registers the SDK's receivers, or reports that BLE is unsupported.
    fun initSdk() {
        val scaleApi = this.scaleApi
        val callbackDispatcher = CallbackDispatcher(this)
        if (BleUtils.isSupportBle(scaleApi.context)) {
            scaleApi.appId = "BV202110"

            // A failure while starting the config load is reported as ERROR_ILLEGAL_ARGUMENT
            // through the same dispatcher, and the receiver registration below still runs.
            try {
                scaleApi.resultCallback = callbackDispatcher
                QNBleApi.InitTask(scaleApi)
                    .execute("file:///android_asset/neo_health_onyx_se_config.qn")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                QNLogUtils.log(
                    arrayOf<Any>("QNBleApi-qnsdkX-2.5.6", ExceptionAppender.appendException(e, StringBuilderUtils.startBuilder("读取文件数据异常：")))
                )
                QNBleApi.checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT
                callbackDispatcher.onResult(
                    QNBleApi.checkStatus.getCode(), QNBleApi.checkStatus.getMsg()
                )
            }
            // Any receiver left from an earlier call is unregistered before a new one is made, so
            // repeated initSdk calls keep one registration per receiver.
            scaleApi.bleReceiverHelper?.let {
                LocalBroadcastManager.getInstance(scaleApi.context).unregisterReceiver(it)
            }
            scaleApi.bleReceiverHelper = BleEventReceiver()
            val intentFilter2 = IntentFilter()
            intentFilter2.addAction("com.qingniu.ble.BROADCAST_CONNECTION_STATE")
            intentFilter2.addAction("com.qingniu.ble.BROADCAST_ERROR")
            intentFilter2.addAction("com.qingniu.ble.BROADCAST_SERVICES_DISCOVERED")
            intentFilter2.addAction("com.qingniu.ble.DEVICE_READY")
            intentFilter2.addAction("com.qingniu.ble.BROADCAST_CONNECT_OUTTIME")
            // Registered with LocalBroadcastManager, so this receiver only hears broadcasts sent
            // inside the app process.
            LocalBroadcastManager.getInstance(scaleApi.context)
                .registerReceiver(scaleApi.bleReceiverHelper, intentFilter2)
            // Bluetooth state changes are system broadcasts, so this receiver goes through the
            // context rather than LocalBroadcastManager.
            scaleApi.bleStateHelper?.let {
                scaleApi.context.unregisterReceiver(it)
            }
            scaleApi.bleStateHelper = BluetoothStateReceiver()
            val intentFilter3 = IntentFilter()
            intentFilter3.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            scaleApi.context.registerReceiver(scaleApi.bleStateHelper, intentFilter3)
        } else {
            // Without BLE support no receiver is registered, and the caller learns of it only
            // through onResult.
            QNBleApi.checkStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED
            callbackDispatcher.onResult(
                QNBleApi.checkStatus.getCode(), QNBleApi.checkStatus.getMsg()
            )
            QNLogUtils.log(arrayOf<Any>("QNBleApi-qnsdkX-2.5.6", "initSdk--手机设备不支持蓝牙BLE"))
        }
    }

    /**
     * Starts scanning for scales through the discovery listener set on [scaleApi]. The SDK is
     * (re)initialised first; its result callback starts the scan once the config was accepted.
     */
    fun startDeviceDiscovery() {
        initSdk()
    }

    fun stopDeviceDiscovery() {
        if (!::scaleApi.isInitialized) return

        scaleApi.let {

            // With a connected device the scan is stopped through the discovery listener;
            // otherwise it is stopped through the scan receiver.
            val device = it.connectedDevice
            if (device != null) {
                val listener = it.discoveryListener ?: return
                val range = device.deviceType
                // Only these scale types are stopped through the discovery listener
                if (range != 124 && range != 121 && range != 120 && range != 123) {
                    // For any other device type, or when no discovery listener is set, nothing is
                    // stopped.
                    return
                }
                listener.onStopScan()
            } else {
                // A null scan receiver means nothing is stopped or logged.
                val bleDiscovery: ScanReceiver? = it.scanReceiver
                bleDiscovery?.let {
                    bleDiscovery.stopScan()
                    QNLogUtils.log(
                        arrayOf<Any>("QNBleApi-qnsdkX-2.5.6", "stopBleDeviceDiscovery--停止蓝牙扫描")
                    )
                }
            }

            QNBleApi.checkStatus.getCode()
            QNBleApi.checkStatus.getMsg()
        }

    }

    companion object
}
