/*
 * Shows Onyx measurements on the measure presenter. Kind 0 receives a measurement that is already
 * decoded. Any other kind receives a raw packet and decodes it with the presenter's decoder first.
 * A packet that fails to decode is logged and dropped, so nothing is shown for it.
 */
package app.zallafen.measure

import velrato.android.features.zallafen.domain.model.onyx.ZallaFenOnyxNewMeasurement
import velrato.android.features.zallafen.domain.model.onyx.response.ZallaFenOnyxMeasurement
import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.measurement.measure.presenter.ZallaFenOnyxMeasurePresenter
import rx.functions.Action1

class ZallaFenMeasurementAction(val presenter: ZallaFenOnyxMeasurePresenter, private val kind: Int) : Action1<Any?> {
    override fun call(value: Any?) {
        when (kind) {
            0 -> { 
                val measurement = value as ZallaFenOnyxMeasurement
                presenter.showMeasurement(measurement)
            }
            else -> { 
                val packet = value as ZallaFenOnyxNewMeasurement
                // Catching here keeps a bad packet from escaping into the Rx subscriber.
                try {
                    val measurement = presenter.zallaFenOnyxMeasurementResponseDecoder.decode(packet.packet)
                    presenter.showMeasurement(measurement)
                } catch (e: java.lang.Exception) {
                    // The raw bytes are wrapped in Packet only to build the log text.
                    Logger.logMessage("INVALID MEASUREMENT : ${Packet(packet.packet)}")
                }
            }
        }
    }
}
