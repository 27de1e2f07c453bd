/*
 * Carries a result count and a list of ActivityJsonModel items, read from and written to JSON by
 * ActivityGetResponseJsonAdapter.
 */
package velrato.android.activity_core.domain.api.activity.response

import com.squareup.moshi.JsonClass
import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel

@JsonClass(generateAdapter = true)
data class ActivityGetResponse(
    var result_count: Int,
    var result: MutableList<ActivityJsonModel>
)
