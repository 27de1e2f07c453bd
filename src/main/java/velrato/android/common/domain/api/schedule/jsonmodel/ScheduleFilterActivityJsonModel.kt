/*
 * Activity filter entry with a required activity id and no default.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleFilterActivityJsonModel(
    val activity_id: Long
)
