/*
 * Instructor filter entry; only picture may be omitted and defaults to empty.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ScheduleFilterInstructorJsonModel(
    val member_id: Long,
    val name: String,
    val picture: String = ""
)
