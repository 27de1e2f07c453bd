/*
 * Supplies UserCurrentApiResponse as the response class for ApiResponseParser, with UserJsonModel
 * as the item type, and can be injected through its empty constructor.
 */
package velrato.android.common.domain.api.user.response

import velrato.android.common.data.json.ApiResponseParser
import velrato.android.common.domain.api.user.jsonmodel.UserJsonModel
import javax.inject.Inject

class UserCurrentApiResponseParser @Inject constructor() : ApiResponseParser<UserCurrentApiResponse, UserJsonModel>() {
    override val apiResponseType: Class<UserCurrentApiResponse>
        get() {
        return UserCurrentApiResponse::class.java
    }
}
