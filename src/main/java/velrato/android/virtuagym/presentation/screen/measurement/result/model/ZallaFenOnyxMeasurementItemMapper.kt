/*
 * Turns body metrics into display items. It looks up each metric's definition in the repository
 * and formats the value with the unit formatter. The list form maps each metric in turn and drops
 * the ones that cannot be mapped.
 */
package velrato.android.virtuagym.presentation.screen.measurement.result.model

import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.presentation.progress.detail.model.BodyMetricDefinitionRepository
import velrato.android.common.presentation.progress.detail.model.BodyMetricValueUnitFormatter
import javax.inject.Inject

class ZallaFenOnyxMeasurementItemMapper @Inject constructor() {

    @Inject
    lateinit var valueUnitFormatter: BodyMetricValueUnitFormatter

    @Inject
    lateinit var repository: BodyMetricDefinitionRepository

    /**
     * Returns null when the metric is null or the repository has no definition for its type. Name
     * and type come from the definition, not from the metric.
     */
    suspend fun fromBodyMetric(bodyMetric: BodyMetric?): ZallaFenOnyxMeasurementItem? {
        return bodyMetric?.run {
            repository.getByType(bodyMetric.type)?.run {
                ZallaFenOnyxMeasurementItem(
                    name,
                    type,
                    valueUnitFormatter.formatValue(bodyMetric, this),
                    bodyMetric.isValid()
                )
            }
        }
    }

    /**
     * Input order is kept. An empty list, or one where nothing maps, gives an empty list.
     */
    suspend fun fromBodyMetrics(bodyMetrics: List<BodyMetric>): List<ZallaFenOnyxMeasurementItem> {

        val items = ArrayList<ZallaFenOnyxMeasurementItem>()

        for (bodyMetric in bodyMetrics) {
            fromBodyMetric(bodyMetric)?.run {
                items.add(this)
            }
        }

        return items

    }
}
