/*
 * Specialises ApiResponseParser for club list responses by returning ClubV1ApiResponse as the
 * response class, and needs no injected dependencies.
 */
package velrato.android.common.domain.api.club.response

import velrato.android.common.data.json.ApiResponseParser
import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel
import javax.inject.Inject

class ClubV1ApiResponseParser
@Inject constructor() : ApiResponseParser<ClubV1ApiResponse, ClubV1JsonModel>() {

    override val apiResponseType: Class<ClubV1ApiResponse>
        get() = ClubV1ApiResponse::class.java

}
