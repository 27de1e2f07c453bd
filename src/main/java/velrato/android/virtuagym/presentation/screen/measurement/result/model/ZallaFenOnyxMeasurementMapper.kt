/*
 * Builds a body metric from a name and a value through the injected factory, stamped with the time
 * of the call.
 */
package velrato.android.virtuagym.presentation.screen.measurement.result.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.domain.model.bodymetric.BodyMetricFactory
import velrato.android.logging.Logger
import javax.inject.Inject

class ZallaFenOnyxMeasurementMapper @Inject constructor() {

    @Inject
    lateinit var bodyMetricFactory: BodyMetricFactory

    suspend fun generateBodyMetric(name: String, value: Float): BodyMetric? {

        // Any exception from the timestamp or the factory is logged and becomes null, so callers
        // must handle a missing metric.
        return try {
            val measurementTimestamp = Timestamp.now()
            bodyMetricFactory.createBodyMetric(name, value, measurementTimestamp, false)
        } catch (e: Exception) {
            Logger.recordThrowable(e)
            null
        }
    }
}
