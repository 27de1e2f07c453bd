/*
 * Binds the generic ApiResponseParser to SocialUpdateDetailApiResponse, so a detail body is read
 * as one optional model and exposed through results as at most one SocialUpdateJsonModel.
 */
package velrato.android.common.domain.api.socialupdate.response

import velrato.android.common.data.json.ApiResponseParser
import velrato.android.common.domain.api.socialupdate.jsonmodel.SocialUpdateJsonModel

import javax.inject.Inject

/**
 * An API response parser for the social update detail request.
 */
class SocialUpdateDetailApiResponseParser
@Inject
constructor() : ApiResponseParser<SocialUpdateDetailApiResponse, SocialUpdateJsonModel>() {
    // Returns the detail response class on every read.
    override val apiResponseType: Class<SocialUpdateDetailApiResponse>
        get() {
        return SocialUpdateDetailApiResponse::class.java
    }
}
