/*
 * Titled link on a schedule event, with a flag for visibility before booking.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleEventLinkJsonModelRetroFit(
    val title: String = "",
    val url: String = "",
    val is_visible_before_booking: Boolean = false
)
