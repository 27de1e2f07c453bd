/*
 * Tells the ApiResponseParser base which response class to decode into, so group-list responses
 * are read as GroupApiResponse.
 */
package velrato.android.common.domain.api.group.response

import velrato.android.common.data.json.ApiResponseParser
import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel
import javax.inject.Inject

class GroupApiResponseParser @Inject constructor() : ApiResponseParser<GroupApiResponse, GroupJsonModel>() {
    override val apiResponseType: Class<GroupApiResponse>
        get() {
        return GroupApiResponse::class.java
    }
}
