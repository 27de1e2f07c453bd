/*
 * One heart rate reading: a value annotated as non-negative, with its timestamp.
 */
package velrato.android.activity_core.domain.model.activityheartratesession

import androidx.annotation.IntRange
import velrato.android.common.data.unit.Timestamp

data class HeartRate(
    @IntRange(from = 0)
    val value: Int,
    val timestamp: Timestamp
)
