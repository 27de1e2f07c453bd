/*
 * Supplies UserCompactApiResponse as the response class for ApiResponseParser, with
 * UserCompactJsonModel as the item type, and can be injected through its empty constructor.
 */
package velrato.android.common.domain.api.usercompact.response

import velrato.android.common.data.json.ApiResponseParser
import velrato.android.common.domain.api.usercompact.jsonmodel.UserCompactJsonModel
import javax.inject.Inject

class UserCompactApiResponseParser @Inject constructor() : ApiResponseParser<UserCompactApiResponse, UserCompactJsonModel>() {
    override val apiResponseType: Class<UserCompactApiResponse>
        get() {
        return UserCompactApiResponse::class.java
    }
}
