/*
 * Instructor of a schedule event; each field has a default when JSON omits it.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleEventInstructorJsonModel(
    val user_id: Long = 0L,
    val member_id: Long = 0L,
    val name: String = "",
    val picture: String = ""
)
