/*
 * Holds a HabitGuidResponse nested under a JSON "data" key.
 */
package velrato.android.common.domain.api.habit.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HabitPostResponse(
    var data: HabitGuidResponse
)
