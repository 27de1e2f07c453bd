/*
 * Response model for a challenge ranking list, carrying status fields, a count, a timestamp and
 * the ranking entries through the shared base response interface.
 */
package velrato.android.common.domain.api.challenge.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.challenge.jsonmodel.ChallengeRankingJsonModel
import velrato.android.networking.api.response.BaseApiGetResponseV0

@JsonClass(generateAdapter = true)
data class ChallengeRankingListGetResponse(
        override var statuscode: Int,
        override var statusmessage: String,
        override var result_count: Long,
        override var timestamp: Long,
        override var result: List<ChallengeRankingJsonModel>
) : BaseApiGetResponseV0<ChallengeRankingJsonModel>
