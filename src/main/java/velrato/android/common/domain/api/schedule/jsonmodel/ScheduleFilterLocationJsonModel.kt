/*
 * Holds one location filter option; decoding fails if id or name is absent or null.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleFilterLocationJsonModel(
    val id : String,
    val name: String,
)
