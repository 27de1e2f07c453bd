/*
 * Turns a stored body metric into a list row. It looks up the metric's definition for the title,
 * formats the value with its unit, and takes the color from the inherited type-to-color mapping.
 * Any failure is logged and gives null, so callers must skip null rows.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model

import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.presentation.progress.detail.model.BodyMetricDefinitionRepository
import velrato.android.common.presentation.progress.detail.model.BodyMetricValueUnitFormatter
import velrato.android.logging.Logger

import javax.inject.Inject

class BodyCompositionListItemMapper @Inject constructor() : BodyCompositionMapper() {

    @Inject lateinit var repository: BodyMetricDefinitionRepository
    @Inject lateinit var bodyMetricValueUnitFormatter: BodyMetricValueUnitFormatter

    suspend fun fromBodyMetric(bodyMetric: BodyMetric): BodyCompositionListItem? {
        try {
            // A type with no definition throws here, ends in the catch below and returns null.
            val bodyMetricDefinition = repository.getByType(bodyMetric.type)!!
            val formattedValue = bodyMetricValueUnitFormatter.formatValue(bodyMetric, bodyMetricDefinition)
            val title = bodyMetricDefinition.name
            val color = getColorForType(bodyMetric.type)
            return BodyCompositionListItem(bodyMetric.type, title, formattedValue, color)
        } catch (e: Exception) {
            Logger.recordThrowable(e)
            return null
        }
    }
}
