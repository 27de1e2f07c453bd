/*
 * Request body holding enabled, reminder_enabled and timestamp_edit, read and written by
 * HabitPutRequestBodyJsonAdapter.
 */
package velrato.android.common.domain.api.habit.requestbody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HabitPutRequestBody (
        val enabled: Int,
        val reminder_enabled: Int,
        val timestamp_edit: Long)
