package velrato.android.features.habits.domain.model.habit

import velrato.android.common.data.Language
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.movetolibrary.SyncableObject
import java.text.NumberFormat
import java.util.Calendar

/**
 * A habit object that the user has configured.
 */
class Habit(
    val localId: Long?,
    var remoteId: String?,
    /** User to whom this Habit belongs */
    val userId: Long,
    /** Technical per HabitType value */
    val typeTechnicalValue: String,
    /** Whether or not this Habit should be used */
    var enabled: Boolean,
    /** Daily goal. The route/habit that's being logged towards this goal determines its unit. */
    val dailyGoal: Float,
    /** The days the customer prefers to be active */
    var preferredDays: Set<Day>,
    /** Latest time the customer reached their daily goal */
    var timestampLatestDayCompleted: Timestamp,
    /** Latest time the customer reached their weekly goal */
    var timestampLatestWeekCompleted: Timestamp,
    /** Date the Habit was created */
    val created: Timestamp,
    /** Date the Habit was last modified */
    var modified: Timestamp,
    /** Whether or not this Habit is currently in need of synchronization */
    var dirty: Boolean

) : SyncableObject() {

    /**
     * The short value is what gets stored as text; the index lines up with Calendar day-of-week
     * constants, where Sunday is 1 and Monday is 2.
     */
    enum class Day(val value: String, val dayIndex: Int) {
        MONDAY("mo", Calendar.MONDAY),
        TUESDAY("tu", Calendar.TUESDAY),
        WEDNESDAY("we", Calendar.WEDNESDAY),
        THURSDAY("th", Calendar.THURSDAY),
        FRIDAY("fr", Calendar.FRIDAY),
        SATURDAY("sa", Calendar.SATURDAY),
        SUNDAY("su", Calendar.SUNDAY);

        companion object {
            val ALL = setOf(
                MONDAY,
                TUESDAY,
                WEDNESDAY,
                THURSDAY,
                FRIDAY,
                SATURDAY,
                SUNDAY)
        }
    }

    /**
     * Formatted once at construction with the current app locale, so 1500.5 reads "1,500.5" in
     * English and "1.500,5" in Dutch.
     */
    val formattedDailyGoal = NumberFormat.getNumberInstance(Language.getLocale()).format(dailyGoal)

    /** Get the HabitType */
    val type: HabitType
        // Throws if the stored technical value matches no HabitType, such as a type this build
        // does not know.
        get() = HabitType.fromTechnicalValue(typeTechnicalValue)!!

    /* Get the preferred days in technical string format */
    fun getPreferredDaysTechnicalString(): String {
        // Order follows the set's iteration order, e.g. "mo,we,fr"; an empty set gives an empty
        // string.
        return (preferredDays.joinToString(",") { it.value })
    }
}
