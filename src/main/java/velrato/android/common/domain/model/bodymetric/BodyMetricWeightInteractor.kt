/*
 * Saves a new weight entry and reports it to analytics: saveWeight builds a "weight" body metric
 * timestamped now, sends the event, then suspends until the database insert emits.
 */
package velrato.android.common.domain.model.bodymetric

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Weight
import velrato.android.common.domain.db.bodymetric.BodyMetricDataMapper
import velrato.android.common.extensions.awaitSingle
import velrato.android.logging.Logger
import javax.inject.Inject

class BodyMetricWeightInteractor @Inject constructor() {

    @Inject lateinit var bodyMetricFactory: BodyMetricFactory
    @Inject lateinit var bodyMetricDataMapper: BodyMetricDataMapper
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    suspend fun saveWeight(weight: Weight) {
        try {
            val weightMetric = bodyMetricFactory.createBodyMetric("weight", weight.value, Timestamp.now(), true)
            // The event is sent before the insert, so it is recorded even if the insert then
            // fails.
            trackAddedMetric(weightMetric)
            bodyMetricDataMapper.insert(weightMetric).awaitSingle()
        } catch (exception: Exception) {
            Logger.recordThrowable(exception)
        }
    }

    /**
     * The event names the metric by its type and always gives "intake" as the source.
     */
    fun trackAddedMetric(bodyMetric: BodyMetric) {
        val parameterBuilder = AnalyticsParameterBuilder().apply {
            addParameter(AnalyticsParameterEvent.CONTENT_NAME, bodyMetric.type)
            addParameter(AnalyticsParameterEvent.SOURCE, "intake")
        }
        analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_ADD_BODY_METRIC_MEASUREMENT, parameterBuilder)
    }
}
