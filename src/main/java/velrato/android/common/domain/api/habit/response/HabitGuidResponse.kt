/*
 * Carries one guid string, parsed from and written to JSON by Moshi.
 */
package velrato.android.common.domain.api.habit.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HabitGuidResponse(
    var guid: String
)
