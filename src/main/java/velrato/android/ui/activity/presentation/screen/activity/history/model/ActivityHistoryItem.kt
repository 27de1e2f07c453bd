/*
 * Holds one finished activity from the history as a local id, a timestamp, an optional note and a
 * type-specific payload that is either cardio or strength data. The mapper fills these from a
 * database row, and the screen reads the date parts, which are computed on first access and then
 * cached.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.model

import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Velocity
import velrato.android.common.domain.conversion.Duration

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Generic class for all activity history data
 */
class ActivityHistoryItem(
    val activityLocalId: Long,
    val timestamp: Timestamp,
    val note: String?,
    val typeData: TypeData) {

    /**
     * Abbreviated month name in the device's default locale, formatted only once on first read.
     */
    val dateMonth: String by lazy {
        SimpleDateFormat("MMM", Locale.getDefault()).format(timestamp.toDate())
    }

    /**
     * Day of month padded to two digits, so 5 becomes "05".
     */
    val dateDay: String by lazy {
        DecimalFormat("00").format(timestamp.dayOfMonth)
    }

    interface TypeData

    class CardioTypeData(
        val duration: Duration,
        val durationText: String,
        val distance: Distance,
        val hasDistance: Boolean,
        val speed: Velocity,
        val calories: Int) : TypeData {
    }

    class StrengthTypeData(
        val setType: SetType,
        val repsInSets: IntArray,
        val secondsInSets: IntArray,
        val weights: FloatArray,
        val usesWeights: Boolean): TypeData {
    }
}
