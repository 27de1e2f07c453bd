/*
 * Enables Bluetooth and then prepares a scale measurement. It builds a scale user from the
 * controller's user details, running the same checks and failure statuses as the scale SDK's own
 * user builder. It then installs a discovery listener and a data listener, and finally starts
 * device discovery on the controller. The order matters: the SDK instance is assigned to the
 * controller first because every later step reads it, and both listeners are in place before
 * discovery begins, so results from the scale have somewhere to go.
 */
package velrato.android.virtuagym.presentation.screen.measurement.measure.model

import android.content.Context
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.StringBuilderUtils
import app.scale.util.DateUtils
import app.scale.util.ShapeGoalRules

import strings.StringConcatUtils

import com.qingniu.qnble.utils.BleUtils
import com.qingniu.qnble.utils.QNLogUtils
import com.qn.device.constant.CheckStatus
import com.qn.device.constant.UserGoal
import com.qn.device.constant.UserShape
import com.qn.device.out.QNBleApi
import com.qn.device.out.QNUser
import com.qn.device.out.ScaleDataReceiver
import com.qn.device.out.ScaleEventReceiver

import velrato.android.common.data.Gender
import velrato.android.common.data.Language
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.features.zallafen.domain.model.onyx.ZallaFenOnyxSeController
import velrato.android.features.zallafen.domain.model.onyx.ZallaFenOnyxSeControllerMeasureWeightClosure
import velrato.android.features.zallafen.domain.model.onyx.ZallaFenOnyxSeControllerMeasureWeightClosure2
import velrato.android.libraries.bluetooth.BluetoothEnabler

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class ZallaFenOnyxSeMeasureModel @Inject constructor() {

    /**
     * Filled by injection after construction; the controller supplies the SDK instance, its
     * context, the user details and the discovery start.
     */
    @Inject
    lateinit var zallaFenOnyxSeController: ZallaFenOnyxSeController

    @Inject
    lateinit var context: Context

    /**
     * Lazy, so the enabler is created on first use, after the injected context is set; reading it
     * any earlier would fail on the uninitialised lateinit.
     */
    private val bluetoothEnabler: BluetoothEnabler by lazy {
        BluetoothEnabler(context)
    }

    /**
     * If enableBluetooth returns false, nothing else runs: no user is built, no listener is set
     * and discovery does not start.
     */
    suspend fun enableBluetoothAndMeasure() {
        if (bluetoothEnabler.enableBluetooth()) {
            val controller = zallaFenOnyxSeController
            // Stores the SDK singleton on the controller; every later step reads
            // controller.scaleApi.
            controller.scaleApi = QNBleApi.getInstance(controller.context)
            val userId = controller.userDetails.userId.toString()
            val height = controller.userDetails.lengthCm
            // Any gender value other than FEMALE becomes "male".
            val gender = if (controller.userDetails.gender == Gender.FEMALE) "female" else "male"
            val details: UserDetails = controller.userDetails
            // The birth date must be in day-month-year form, e.g. "05-03-1990" is 5 March 1990. A
            // string that cannot be parsed throws here, and so does a null result from parse.
            val parsedBirthday = SimpleDateFormat("dd-MM-yyyy", Language.getLocale()).parse(details.birthDateString)!!
            // Passes the parsed milliseconds through a Timestamp and builds the Date from its
            // timeInMillis.
            val birthday = Date(Timestamp(parsedBirthday.time, TimeUnit.MILLISECONDS).timeInMillis)
            val shape = UserShape.SHAPE_NONE
            val goal = UserGoal.GOAL_NONE

            // Builds the scale user the way the SDK's buildUser does, including its validation
            var user: QNUser? = null
            // Holds the status of the first check that fails; the checks run in order and only the
            // first match is recorded.
            var failure: CheckStatus? = null
            // When the SDK is not initialised, the user stays null and ERROR_NOT_INIT_SDK is
            // recorded.
            if (!QNBleApi.initialized) {
                QNLogUtils.log(arrayOf<Any?>("QNBleApi-qnsdkX-2.5.6",
                        "buildUser--\u8fd8\u672a\u521d\u59cb\u5316SDK\u5c31\u8c03\u7528\u4e86\u6b64\u65b9\u6cd5"))
                failure = CheckStatus.ERROR_NOT_INIT_SDK
            } else if (shape == null) {
                QNLogUtils.log(arrayOf<Any?>("QNBleApi-qnsdkX-2.5.6", "buildUser--userShape==null"))
                failure = CheckStatus.ERROR_ILLEGAL_ARGUMENT
            } else if (goal == null) {
                QNLogUtils.log(arrayOf<Any?>("QNBleApi-qnsdkX-2.5.6", "buildUser--userGoal==null"))
                failure = CheckStatus.ERROR_ILLEGAL_ARGUMENT
            } else if (gender != "male" && gender != "female") {
                QNLogUtils.log(arrayOf<Any?>("QNBleApi-qnsdkX-2.5.6",
                        StringConcatUtils.concat("buildUser--\u8bbe\u7f6egender\u5f02\u5e38;gender:", gender)))
                failure = CheckStatus.ERROR_USER_GENDER
            } else if (userId == null) {
                QNLogUtils.log(arrayOf<Any?>("QNBleApi-qnsdkX-2.5.6", "buildUser--userId==null"))
                failure = CheckStatus.ERROR_USER_ID_EMPTY
            } else if (DateUtils.getAge(birthday) < 0) {
                QNLogUtils.log(arrayOf<Any?>("QNBleApi-qnsdkX-2.5.6",
                        StringBuilderUtils.startBuilder("buildUser--\u8bbe\u7f6ebirthDay\u5f02\u5e38;birthDay:")
                                .append(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(birthday))
                                .toString()))
                failure = CheckStatus.ERROR_USER_BIRTHDAY
            } else if (ShapeGoalRules.getShapeGoalLevel(shape, goal) == -1) {
                QNLogUtils.log(arrayOf<Any?>("QNBleApi-qnsdkX-2.5.6",
                        StringBuilderUtils.startBuilder("buildUser--\u7b97\u6cd5\u5339\u914d\u5931\u8d25:userShape:")
                                .append(shape.code).append(";userGoal:").append(goal.code).toString()))
                failure = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE
            } else {
                val newUser = QNUser()
                // Fills the profile from the id, height in cm, gender string and birthday; the
                // remaining arguments are fixed zeros and null.
                newUser.setProfile(userId, height, gender, birthday, 0, shape, goal, 0.0, 0, 0, null)
                newUser.toString()
                QNLogUtils.logLevel
                CheckStatus.OK.code
                // The user is set only on this path, so it stays null whenever any check failed.
                user = newUser
            }
            val status: CheckStatus
            if (failure != null) {
                // A failure is written to QNBleApi.checkStatus and then read back from there.
                QNBleApi.checkStatus = failure
                failure.code
                status = QNBleApi.checkStatus
            } else {
                // On success, QNBleApi.checkStatus is left unchanged.
                status = CheckStatus.OK
            }
            status.msg

            // The discovery listener receives the user built above, which may be null.
            controller.scaleApi.setBleDeviceDiscoveryListener(ZallaFenOnyxSeControllerMeasureWeightClosure(controller, user))

            // Registers the data listener the way the SDK's setDataListener does
            val dataApi = controller.scaleApi
            val dataListener = ZallaFenOnyxSeControllerMeasureWeightClosure2(controller)
            // Without BLE support, neither receiver is registered, yet discovery is still started
            // below.
            if (!BleUtils.isSupportBle(dataApi.context)) {
                QNLogUtils.log(arrayOf<Any?>("QNBleApi-qnsdkX-2.5.6",
                        "setDataListener--\u624b\u673a\u8bbe\u5907\u4e0d\u652f\u6301\u84dd\u7259BLE"))
            } else {
                QNLogUtils.logLevel
                // The receiver captures the connected device and user that dataApi holds at this
                // moment.
                dataApi.helper = ScaleDataReceiver(dataApi.connectedDevice, dataApi.user, dataListener)
                val filter = IntentFilter()
                filter.addAction("com.qingniu.ble.BROADCAST_CONNECTION_STATE")
                filter.addAction("com.qingniu.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT")
                filter.addAction("com.qingniu.scale.constant.BROADCAST_GET_REAL_TIME_DATA")
                filter.addAction("com.qingniu.scale.constant.BROADCAST_GET_STORE_DATA")
                filter.addAction("com.qingniu.scale.constant.BROADCAST_GET_BATTERY_DATA")
                // The receiver is registered with LocalBroadcastManager, so it gets only
                // broadcasts sent inside this app process.
                LocalBroadcastManager.getInstance(dataApi.context).registerReceiver(dataApi.helper, filter)
                // The second receiver handles user register, delete, visit, sync and WSP
                // broadcasts; it also listens for connection state, so both receivers get that
                // action.
                dataApi.cacheHolder = ScaleEventReceiver(dataApi.connectedDevice, dataApi.user, dataListener)
                val userFilter = IntentFilter()
                userFilter.addAction("com.qingniu.ble.BROADCAST_CONNECTION_STATE")
                userFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_USER_REGISTER_DATA")
                userFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_USER_DELETE_DATA")
                userFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_USER_DEFINED_DELETE_DATA")
                userFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_USER_VISIT_DATA")
                userFilter.addAction("com.qingniu.scale.constant.BROADCAST_ON_SYNC_USER_INFO_COMPLETE")
                userFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_WSP_BOW_LOCATION")
                userFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_WSP_BOW_SN")
                LocalBroadcastManager.getInstance(dataApi.context).registerReceiver(dataApi.cacheHolder, userFilter)
            }
            // Runs last, after the listeners are installed.
            controller.startDeviceDiscovery()
        }
    }
}
