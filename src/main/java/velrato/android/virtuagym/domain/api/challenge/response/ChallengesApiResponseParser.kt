/*
 * Ties the shared API response parser to the challenge-list response type.
 */
package velrato.android.virtuagym.domain.api.challenge.response

import velrato.android.common.data.json.ApiResponseParser
import velrato.android.virtuagym.domain.model.challenge.ChallengeJsonModel
import javax.inject.Inject

class ChallengesApiResponseParser @Inject constructor() : ApiResponseParser<ChallengesApiResponse, ChallengeJsonModel>() {

    /**
     * Returns ChallengesApiResponse as the class the ApiResponseParser base works with, matching
     * its first type argument.
     */
    override val apiResponseType: Class<ChallengesApiResponse>
        get() = ChallengesApiResponse::class.java
}
