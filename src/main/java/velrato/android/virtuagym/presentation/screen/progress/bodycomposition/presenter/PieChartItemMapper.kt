/*
 * Turns body metrics into pie chart slices. Each metric's type is looked up in the definition
 * repository, its value is converted by the unit-system converter, rounded through the
 * definition's increment format, and given a color by the inherited getColorForType. Metrics whose
 * type has no definition are dropped. Both injected fields must be set before either method runs.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.presenter

import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.domain.model.bodymetric.BodyMetricUnitSystemConverter
import velrato.android.common.presentation.progress.detail.model.BodyMetricDefinitionRepository
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model.BodyCompositionMapper
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.chart.PieChartItem
import java.util.Locale
import javax.inject.Inject

class PieChartItemMapper @Inject constructor() : BodyCompositionMapper() {
    @Inject
    lateinit var bodyMetricUnitSystemConverter: BodyMetricUnitSystemConverter

    @Inject
    lateinit var repository: BodyMetricDefinitionRepository

    suspend fun fromBodyMetrics(bodyMetrics: List<BodyMetric>): List<PieChartItem> {
        return bodyMetrics.mapNotNull { mapToPieChartItem(it) }.toList()
    }

    suspend fun mapToPieChartItem(bodyMetric: BodyMetric): PieChartItem? {
        // A type with no definition yields null, so fromBodyMetrics leaves that metric out of the
        // chart.
        val bodyMetricDefinition = repository.getByType(bodyMetric.type) ?: return null

        val name = bodyMetricDefinition.name
        val value = bodyMetricUnitSystemConverter.convertValue(bodyMetric, bodyMetricDefinition)

        // Round the value to the increment's format, then parse it with a dot as decimal separator
        val formattedValue = String.format(Locale.ENGLISH, bodyMetricDefinition.increment.format, value)
        // The slice value is the rounded float, not the raw value, so slices match the values
        // shown elsewhere at the increment's precision.
        return PieChartItem(name, formattedValue.replace(",", ".").toFloat(), getColorForType(bodyMetric.type))
    }
}
