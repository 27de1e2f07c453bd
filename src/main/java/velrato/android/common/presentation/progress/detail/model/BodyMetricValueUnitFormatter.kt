/*
 * Turns a body metric into display text. The value is first converted by the unit system
 * converter. Duration units are then read as seconds and printed in TECHNICAL form. Every other
 * unit uses the definition's increment format, followed by a space and the converter's unit label.
 */
package velrato.android.common.presentation.progress.detail.model

import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.domain.model.bodymetric.BodyMetricUnitSystemConverter
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BodyMetricValueUnitFormatter @Inject constructor() {

    @Inject internal lateinit var durationFormatter: DurationFormatter
    @Inject internal lateinit var bodyMetricUnitSystemConverter: BodyMetricUnitSystemConverter

    fun formatValue(bodyMetric: BodyMetric, definition: BodyMetricDefinition): String {
        val value = bodyMetricUnitSystemConverter.convertValue(bodyMetric, definition)
        return when (definition.unitType) {
            BodyMetricDefinition.UnitType.DURATION -> durationFormatter.format(
                Duration(value.toLong(), TimeUnit.SECONDS),
                DurationFormatter.DurationFormat.TECHNICAL
            )
            else -> String.format(
                definition.increment.format + " %s",
                value,
                bodyMetricUnitSystemConverter.getUnitForDefinition(definition)
            )
        }
    }
}
