/*
 * Binds the generic ApiResponseParser to SocialUpdateApiResponse.
 * SocialUpdateRequester.requestUpdates uses it to turn a response into SocialUpdateJsonModel
 * items.
 */
package velrato.android.common.domain.api.socialupdate.response

import velrato.android.common.data.json.ApiResponseParser
import velrato.android.common.domain.api.socialupdate.jsonmodel.SocialUpdateJsonModel

import javax.inject.Inject

/**
 * An API response parser for the social update request.
 */
class SocialUpdateApiResponseParser
@Inject
constructor() : ApiResponseParser<SocialUpdateApiResponse, SocialUpdateJsonModel>() {
    // Returns the list response class on every read.
    override val apiResponseType: Class<SocialUpdateApiResponse>
        get() {
        return SocialUpdateApiResponse::class.java
    }
}
