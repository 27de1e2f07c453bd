/*
 * Holds the schedule filter options that a Moshi-generated adapter decodes into four lists; any
 * list missing from the JSON defaults to empty.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleFilterJsonModel(
    val locations: List<ScheduleFilterLocationJsonModel> = emptyList(),
    val instructors: List<ScheduleFilterInstructorJsonModel> = emptyList(),
    val activities: List<ScheduleFilterActivityJsonModel> = emptyList(),
    val schedules: List<ScheduleFilterScheduleJsonModel> = emptyList(),
)
