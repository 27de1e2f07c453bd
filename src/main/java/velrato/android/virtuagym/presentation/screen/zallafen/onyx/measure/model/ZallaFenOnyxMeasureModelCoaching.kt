/*
 * Starts a body measurement for the coach's selected client rather than the signed-in user. The
 * client is looked up off the main thread and handled on it, and the client's gender, age and
 * height in whole centimetres go to the inherited controller. A client with no user id or no age
 * only gets a log line, and no measurement starts.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.onyx.measure.model

import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.common.domain.conversion.LengthConverter
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.measurement.measure.model.ZallaFenOnyxMeasureModel
import javax.inject.Inject
import kotlin.math.roundToInt

class ZallaFenOnyxMeasureModelCoaching @Inject constructor() : ZallaFenOnyxMeasureModel() {

    @Inject lateinit var coachClientRepository: CoachClientRepository

    override fun startMeasurement() {
        val subscription = coachClientRepository.findSelected().ioToMainSingle().subscribeOnSuccess { client ->
            if (client != null && client.hasUserId()) {
                var length = client.length.roundToInt()
                // When the user's units are not metric, the stored length is taken as inches and
                // converted to centimetres before rounding.
                if (!userDetails.isMetric) {
                    length = LengthConverter.inchesToCm(client.length).roundToInt()
                }

                if (client.age != null) {
                    zallaFenOnyxController.startMeasurement(client.gender, client.age!!, length)
                } else {
                    Logger.logMessage("Client's age is not set : user id ${client.userId}")
                }
            } else {
                Logger.logMessage("Client doesn't have a user id")
            }
        }

        // Adding the subscription to the inherited set lets it be cleared along with the model's
        // other work.
        subscriptions.add(subscription)
    }
}
