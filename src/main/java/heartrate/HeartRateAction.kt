/*
 * Responds to an Int event for a heart-rate controller. Mode 1 reports a failed connection, and
 * every other mode starts reconnecting.
 */
package heartrate

import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoHeartRateController
import rx.functions.Action1

class HeartRateAction(
    val controller: ZallaFenGoHeartRateController,
    val mode: Int
) : Action1<Any?> {
    override fun call(obj: Any?) {
        when (this.mode) {
            0 -> {
                // The value is only cast and never read, so a non-Int value throws here.
                obj as Int?
                ZallaFenGoHeartRateController.startReconnecting(controller)
            }

            1 -> {
                obj as Int?
                controller.listener!!.onConnectFailed()
            }

            else -> {
                obj as Int?
                ZallaFenGoHeartRateController.startReconnecting(controller)
            }
        }
    }

}
