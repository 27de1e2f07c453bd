/*
 * Builds new BodyMetric entries from a type or definition, a value and a day. createBodyMetric
 * looks up the definition by type on the Default dispatcher and hands it to buildBodyMetric.
 * buildBodyMetric checks the input, caps the value at the definition's max, rounds it with the
 * increment's format and picks the unit through the converter. Bad input, a future day or an
 * unknown type throws IllegalArgumentException.
 */
package velrato.android.common.domain.model.bodymetric

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.common.presentation.progress.detail.model.BodyMetricDefinitionRepository
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class BodyMetricFactory @Inject constructor() {
    @Inject lateinit var bodyMetricUnitSystemConverter: BodyMetricUnitSystemConverter
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var repository: BodyMetricDefinitionRepository

    fun validateTimestamp(timestamp: Timestamp) {
        // The limit is the end of today, so any time today passes and only later days throw.
        if (timestamp.isAfter(Timestamp.now().endOfDay())) {
            throw IllegalArgumentException("Timestamp cannot be after today : $timestamp")
        }
    }

    fun validateValue(value: Float) {
        if (value > 0) { return }
        throw IllegalArgumentException("Value cannot be 0 or negative : $value")
    }

    fun buildBodyMetric(
        bodyMetricDefinition: BodyMetricDefinition,
        value: Float,
        timestamp: Timestamp,
        manual: Boolean
    ): BodyMetric {
        validateValue(value)
        validateTimestamp(timestamp)
        var newValue = value
        // Values over the maximum are clamped, not rejected; with a max of 300, an input of 350 is
        // stored as 300.
        if (newValue > bodyMetricDefinition.max) {
            newValue = bodyMetricDefinition.max.toFloat()
        }
        val userId = userDetails.userId
        val format = bodyMetricDefinition.increment.format
        // The value is formatted with the increment's format and parsed back to round it; with a
        // format of "%.1f", 72.46 becomes "72.5" and then 72.5. ENGLISH locale keeps a dot as the
        // decimal mark, and the replace also turns any comma into a dot before parsing.
        val stringWithCorrectDecimalPlaces = String.format(Locale.ENGLISH, format, newValue)
        val valueWithCorrectDecimalPlaces = stringWithCorrectDecimalPlaces.replace(",", ".").toFloat()
        val localBodyMetricType = bodyMetricDefinition.type
        val unit = bodyMetricUnitSystemConverter.getUnitForDefinition(bodyMetricDefinition)
        return BodyMetric(userId.toLong(), localBodyMetricType, valueWithCorrectDecimalPlaces, timestamp.noon(), unit, manual)
    }

    suspend fun createBodyMetric(
        type: String,
        value: Float,
        timestamp: Timestamp,
        manual: Boolean
    ) = withContext(Dispatchers.Default) {
        // Checks run before the repository lookup, so bad input fails without it; buildBodyMetric
        // then repeats them.
        validateValue(value)
        validateTimestamp(timestamp)
        repository.getByType(type)?.let {
            buildBodyMetric(it, value, timestamp, manual)
        } ?: throw IllegalArgumentException("No definition for type : $type")
    }

    /**
     * Blocks the calling thread until the definition lookup finishes, and always marks the entry
     * as not manual.
     */
    fun generateBlocking(type: String, value: Float, timestamp: Timestamp) = runBlocking {
        createBodyMetric(type, value, timestamp, false)
    }
}
