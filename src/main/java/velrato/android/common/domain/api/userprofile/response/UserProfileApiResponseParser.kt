/*
 * Supplies the user profile response class to the shared ApiResponseParser base, which
 * UserProfileRequester hands to ParseApiResponseToJsonModels when reading a profile reply.
 */
package velrato.android.common.domain.api.userprofile.response

import velrato.android.common.data.json.ApiResponseParser
import velrato.android.common.domain.api.userprofile.jsonmodel.UserProfileJsonModel
import javax.inject.Inject

class UserProfileApiResponseParser @Inject constructor() : ApiResponseParser<UserProfileApiResponse, UserProfileJsonModel>() {
    override val apiResponseType: Class<UserProfileApiResponse>
        get() {
        return UserProfileApiResponse::class.java
    }
}
