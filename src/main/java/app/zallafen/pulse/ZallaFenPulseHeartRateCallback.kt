/*
 * Reacts to heart-rate events according to the selector. Selector 0 refreshes the controller's
 * heart rate and then tells its listener the rate changed. Selectors 1 and 2 pass the controller
 * to handleHeartRate. Any other value reports an error to the listener.
 */
package app.zallafen.pulse

import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulseHeartRateController

class ZallaFenPulseHeartRateCallback(
    val heartRateController: ZallaFenPulseHeartRateController,
    val selector: Int
) : rx.functions.Action1<Any?> {
    override fun call(o: Any?) {
        when (selector) {
            0 -> {
                // The refresh runs before the listener is notified, so the listener sees the new
                // value.
                heartRateController.refreshHeartRate()
                val listener = heartRateController.listener
                // A null listener makes this line throw a NullPointerException.
                listener!!.onHeartRateChanged()
            }
            1 -> {
                ZallaFenPulseHeartRateController.handleHeartRate(heartRateController)
            }
            2 -> {
                ZallaFenPulseHeartRateController.handleHeartRate(heartRateController)
            }
            else -> {
                val listener = heartRateController.listener
                // A null listener makes this line throw a NullPointerException.
                listener!!.onHeartRateError()
            }
        }
    }
}
