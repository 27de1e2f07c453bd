/*
 * Wraps one page of habits: the habit list, a timestamp and pagination metadata; data falls back
 * to an empty list when absent from JSON.
 */
package velrato.android.common.domain.api.habit.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.habit.jsonmodel.HabitJsonModel
import velrato.android.networking.api.pagination.PaginationMetaJsonModel

@JsonClass(generateAdapter = true)
data class HabitListGetResponse(
    var data: List<HabitJsonModel> = listOf(),
    var timestamp: Long,
    var meta: PaginationMetaJsonModel
)
