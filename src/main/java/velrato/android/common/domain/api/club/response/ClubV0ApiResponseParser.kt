/*
 * Sets up the shared ApiResponseParser to read club list responses as ClubV0ApiResponse.
 * ClubRequester injects it to parse club lists.
 */
package velrato.android.common.domain.api.club.response

import velrato.android.common.data.json.ApiResponseParser
import velrato.android.common.domain.api.club.jsonmodel.ClubV0JsonModel
import javax.inject.Inject

class ClubV0ApiResponseParser @Inject
constructor() : ApiResponseParser<ClubV0ApiResponse, ClubV0JsonModel>() {

    override val apiResponseType: Class<ClubV0ApiResponse>
        get() {
        return ClubV0ApiResponse::class.java
    }
}
