/*
 * Sets up the shared ApiResponseParser to read single-club responses as ClubSingleV0ApiResponse,
 * whose results turns one ClubV0JsonModel into a list of zero or one.
 */
package velrato.android.common.domain.api.club.response

import velrato.android.common.data.json.ApiResponseParser
import velrato.android.common.domain.api.club.jsonmodel.ClubV0JsonModel
import javax.inject.Inject

class ClubV0SingleApiResponseParser @Inject
constructor() : ApiResponseParser<ClubSingleV0ApiResponse, ClubV0JsonModel>() {

    override val apiResponseType: Class<ClubSingleV0ApiResponse>
        get() {
        return ClubSingleV0ApiResponse::class.java
    }
}
