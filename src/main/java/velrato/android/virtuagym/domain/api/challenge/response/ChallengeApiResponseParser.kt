/*
 * Ties the shared API response parser to the single-challenge response type.
 */
package velrato.android.virtuagym.domain.api.challenge.response

import velrato.android.common.data.json.ApiResponseParser
import velrato.android.virtuagym.domain.model.challenge.ChallengeJsonModel
import javax.inject.Inject

class ChallengeApiResponseParser @Inject constructor() : ApiResponseParser<ChallengeApiResponse, ChallengeJsonModel>() {

    /**
     * Returns ChallengeApiResponse as the class the ApiResponseParser base works with, matching
     * its first type argument.
     */
    override val apiResponseType: Class<ChallengeApiResponse>
        get() = ChallengeApiResponse::class.java
}
