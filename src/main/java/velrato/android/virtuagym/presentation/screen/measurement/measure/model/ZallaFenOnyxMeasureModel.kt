/*
 * Turns Bluetooth on if needed and then starts a measurement on the controller with the user's
 * gender, parsed birth date and lengthCm. No measurement is started when Bluetooth enabling
 * reports false.
 */
package velrato.android.virtuagym.presentation.screen.measurement.measure.model

import android.content.Context
import velrato.android.common.domain.UserDetails
import velrato.android.features.zallafen.domain.model.onyx.ZallaFenOnyxController
import velrato.android.libraries.bluetooth.BluetoothEnabler
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

open class ZallaFenOnyxMeasureModel @Inject constructor() {

    @Inject
    lateinit var zallaFenOnyxController: ZallaFenOnyxController
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var context: Context

    protected var subscriptions = CompositeSubscription()

    /**
     * Lazy, so it is built on first use after injection has set context.
     */
    val bluetoothEnabler by lazy { BluetoothEnabler(context) }

    /**
     * Suspends while enableBluetooth runs. A false result ends the call quietly, with nothing
     * thrown or returned to the caller.
     */
    suspend fun enableBluetoothAndMeasure() {
        when (bluetoothEnabler.enableBluetooth()) {
            true -> startMeasurement()
            false -> Unit
        }
    }

    /**
     * Open so subclasses can replace how a measurement starts. The birth date string is parsed
     * again on each call.
     */
    open fun startMeasurement() {
        zallaFenOnyxController.startMeasurement(
                userDetails.gender,
                userDetails.parseBirthDate(userDetails.birthDateString),
                userDetails.lengthCm
        )
    }
}
