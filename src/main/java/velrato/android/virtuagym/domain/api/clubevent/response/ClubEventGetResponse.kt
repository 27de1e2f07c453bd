/*
 * A Moshi-generated adapter parses a club-event list reply into this class, whose status, count,
 * timestamp and typed result list fill the fields BaseApiGetResponseV0 requires.
 */
package velrato.android.virtuagym.domain.api.clubevent.response

import com.squareup.moshi.JsonClass
import velrato.android.networking.api.response.BaseApiGetResponseV0
import velrato.android.virtuagym.domain.api.clubevent.jsonmodel.ClubEventJsonModel

@JsonClass(generateAdapter = true)
data class ClubEventGetResponse(
    override var statuscode: Int,
    override var statusmessage: String,
    override var result_count: Long,
    override var timestamp: Long,
    override var result: List<ClubEventJsonModel>
) : BaseApiGetResponseV0<ClubEventJsonModel>
