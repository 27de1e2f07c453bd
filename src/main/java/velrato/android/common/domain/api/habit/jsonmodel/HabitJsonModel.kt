/*
 * Holds one habit record as Moshi reads and writes it, with the JSON key names used directly as
 * property names.
 */
package velrato.android.common.domain.api.habit.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HabitJsonModel(
    var guid: String,
    var habit_type: String,
    var preferred_days: String,
    var user_id: Long,
    var daily_goal: Float,
    var enabled: Boolean,
    var reminder_enabled: Boolean,
    var timestamp_start: Long,
    var timestamp_edit: Long
)
