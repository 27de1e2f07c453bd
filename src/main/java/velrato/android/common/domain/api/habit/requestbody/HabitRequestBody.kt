/*
 * Request body with a habit type, a preferred days string, a float daily goal, two integers and a
 * start timestamp, mapped by HabitRequestBodyJsonAdapter.
 */
package velrato.android.common.domain.api.habit.requestbody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HabitRequestBody (
        val habit_type: String,
        val preferred_days: String,
        val daily_goal: Float,
        val enabled: Int,
        val reminder_enabled: Int,
        val timestamp_start: Long)
