/*
 * Pushes the phone's time settings, step goal, distance unit and the user's body profile to a
 * ZallaFenGo tracker, then asks it for recent activity data. Collaborators arrive by field
 * injection, so syncSettingsToDevice may only run after injection. The Bluetooth helper is built
 * lazily from the injected context. The whole sync is skipped when enableBluetooth returns false;
 * otherwise packets go out in a fixed sequence and the device service is started last.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.model

import android.content.Context
import android.text.format.DateFormat
import velrato.android.common.data.Gender
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.then
import velrato.android.common.injection.CommonInjector
import velrato.android.features.zallafen.domain.model.jstyle.common.request.model.JStyleUserSettings
import velrato.android.features.zallafen.domain.model.jstyle.common.request.read.GetDetailedActivityForDayPacket
import velrato.android.features.zallafen.domain.model.jstyle.common.request.write.SetDistanceUnitPacket
import velrato.android.features.zallafen.domain.model.jstyle.common.request.write.SetRemindersEnabledPacket
import velrato.android.features.zallafen.domain.model.jstyle.common.request.write.SetTargetStepsPacket
import velrato.android.features.zallafen.domain.model.jstyle.common.request.write.SetTimeFormatPacket
import velrato.android.features.zallafen.domain.model.jstyle.common.request.write.SetTimePacket
import velrato.android.features.zallafen.domain.model.jstyle.common.request.write.SetUserSettingsPacket
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoController
import velrato.android.libraries.bluetooth.BluetoothEnabler
import javax.inject.Inject
import kotlin.math.roundToInt

class ZallaFenGoSettingsModel @Inject constructor() {

    @Inject
    lateinit var zallaFenGo: ZallaFenGo

    @Inject
    lateinit var zallaFenGoController: ZallaFenGoController

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var distanceUnit: DistanceUnit

    @Inject
    lateinit var context: Context

    /**
     * Lazy so the injected context is only read on the first sync, after injection has filled it
     * in.
     */
    private val bluetoothEnabler: BluetoothEnabler by lazy { BluetoothEnabler(context) }

    /**
     * Read from the device model on every access, so the target-steps packet carries whatever goal
     * is stored at that moment.
     */
    val dailyTargetSteps: Int
        get() = zallaFenGo.getDailyTargetSteps()

    val gender: Gender
        get() = userDetails.ownGender

    val age: Int
        get() = userDetails.age

    suspend fun syncSettingsToDevice() {
        if (bluetoothEnabler.enableBluetooth()) {
            // fails early when the user details have not been injected
            userDetails
            val is24HourFormat = DateFormat.is24HourFormat(CommonInjector.getApplicationComponent().context())
            // Mirrors the phone's system clock setting: true selects the 24-hour packet and false
            // the 12-hour one.
            val timeFormat = when (is24HourFormat) {
                true -> SetTimeFormatPacket.TimeFormat.T_24_HOUR
                false -> SetTimeFormatPacket.TimeFormat.T_12_HOUR
            }
            zallaFenGoController.sendPacket(SetTimeFormatPacket(timeFormat).packet)
            zallaFenGoController.sendPacket(SetTimePacket().packet)
            zallaFenGoController.sendPacket(SetRemindersEnabledPacket().packet)
            zallaFenGoController.sendPacket(SetTargetStepsPacket(dailyTargetSteps).packet)
            zallaFenGoController.sendPacket(SetDistanceUnitPacket(distanceUnit).packet)

            val userSettings = JStyleUserSettings(
                gender,
                age,
                userDetails.lengthCm,
                // Truncated like lengthCm, so a profile without a weight (NaN) sends 0.
                userDetails.weightKg.value.toInt(),
                (userDetails.lengthCm * ((userDetails.ownGender == Gender.MALE).then(0.415f) ?: 0.413f)).roundToInt()
            )
            zallaFenGoController.sendPacket(
                SetUserSettingsPacket(
                    userSettings.gender,
                    userSettings.age,
                    userSettings.heightInCM,
                    userSettings.weightInKG,
                    userSettings.strideLength,
                ).packet
            )

            // Read once and used both for the history request and for the day count below.
            val lastSyncTime: Timestamp = zallaFenGo.lastSyncTime
            zallaFenGoController.requestActivityHistory(lastSyncTime)

            // Days since the last sync plus one, capped at 29. The inclusive loop then requests
            // indices 0 through n, so a sync two days ago gives n = 3 and four packets, and the
            // cap allows at most 30.
            var daysSinceLastSync = lastSyncTime.daysBetween(Timestamp.Factory.now()) + 1
            if (daysSinceLastSync > 29) {
                daysSinceLastSync = 29
            }

            for (i in 0..daysSinceLastSync) {
                zallaFenGoController.sendPacket(GetDetailedActivityForDayPacket(i).packet)
            }

            // Started only after every request packet has been handed to the controller.
            zallaFenGoController.startDeviceService()
        }
    }
}
