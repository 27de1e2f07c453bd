/*
 * Tells the ApiResponseParser base which response class to decode into, so single-group responses
 * are read as GroupDetailApiResponse.
 */
package velrato.android.common.domain.api.group.response

import velrato.android.common.data.json.ApiResponseParser
import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel
import javax.inject.Inject

class GroupDetailApiResponseParser @Inject constructor() : ApiResponseParser<GroupDetailApiResponse, GroupJsonModel>() {
    override val apiResponseType: Class<GroupDetailApiResponse>
        get() {
        return GroupDetailApiResponse::class.java
    }
}
