package velrato.android.common.domain.api.club.response

import velrato.android.common.data.json.ApiResponseParser
import velrato.android.common.domain.api.club.jsonmodel.ClubV0JsonModel
import javax.inject.Inject

/**
 * Binds the generic parser to the single-club response, which still yields a list of zero or one
 * club.
 */
class ClubV0SingleApiResponseParser @Inject
constructor() : ApiResponseParser<ClubSingleV0ApiResponse, ClubV0JsonModel>() {

    override fun getApiResponseType(): Class<ClubSingleV0ApiResponse> {
        return ClubSingleV0ApiResponse::class.java
    }
}
