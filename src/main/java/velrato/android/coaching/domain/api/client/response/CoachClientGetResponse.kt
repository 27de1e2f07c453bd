/*
 * Moshi model of one coach-client page: its pagination status plus the client records carried in
 * that page.
 */
package velrato.android.coaching.domain.api.client.response

import com.squareup.moshi.JsonClass
import velrato.android.coaching.domain.api.client.jsonmodel.CoachClientJsonModel

@JsonClass(generateAdapter = true)
data class CoachClientGetResponse(
    var status: PaginationStatusJsonModel,
    var result: List<CoachClientJsonModel>
)
