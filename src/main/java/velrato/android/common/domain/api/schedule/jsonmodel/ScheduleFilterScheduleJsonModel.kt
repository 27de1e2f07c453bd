/*
 * Holds one schedule entry decoded from JSON, with every property non-null and required.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleFilterScheduleJsonModel(
    val schedule_id: Long,
    val name: String,
    val deleted: Int,
    val club_id: Long,
    val order: Int,
)
