package velrato.android.common.presentation.progress.detail.model.graph

import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.bodymetric.BodyMetricUnitSystemConverter
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * This class will format the delta values of body metrics.
 */
class DeltaValueFormatter @Inject constructor() {

    @Inject lateinit var durationFormatter: DurationFormatter
    @Inject lateinit var bodyMetricUnitSystemConverter: BodyMetricUnitSystemConverter

    fun formatDelta(delta: Float, definition: BodyMetricDefinition): String {
        var message: String

        if (definition.unitType == BodyMetricDefinition.UnitType.DURATION) {
            // Durations carry no "+" or "-" sign here, unlike the other unit types below.
            message = durationFormatter.format(Duration(delta.toLong(), TimeUnit.SECONDS), DurationFormatter.DurationFormat.TECHNICAL)
        } else {
            // Math.abs drops the sign so the "+" or "-" prefix below is the only sign shown, e.g.
            // -1.5 gives "- 1.5 kg" for a unit pattern of "%.1f".
            val formattedDelta = String.format(definition.increment.format + " %s", Math.abs(delta), bodyMetricUnitSystemConverter.getUnitForDefinition(definition))
            // A delta of exactly zero gets no prefix, since it is neither a gain nor a loss.
            message = (if (delta > 0) "+ " else if (delta < 0) "- " else "") + formattedDelta
        }

        return message
    }
}
