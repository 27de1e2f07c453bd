/*
 * Models the JSON body of a group-member GET response: a status code and message, a result count,
 * a timestamp and the member list. The member list falls back to an empty mutable list when the
 * JSON has no result.
 */
package velrato.android.common.domain.api.groupmember.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.groupmember.jsonmodel.GroupMemberJsonModel
import velrato.android.networking.api.response.BaseApiGetResponseV0

@JsonClass(generateAdapter = true)
data class GroupMemberGetResponse(
        override var statuscode: Int,
        override var statusmessage: String,
        override var result_count: Long,
        override var timestamp: Long,
        override var result: List<GroupMemberJsonModel> = mutableListOf()
) : BaseApiGetResponseV0<GroupMemberJsonModel>
