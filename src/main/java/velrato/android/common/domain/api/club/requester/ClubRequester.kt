/*
 * Fetches clubs from the API and turns the response into Club entities in a fixed chain: send the
 * request, parse it into JSON models, then map those models to entities. The dependencies arrive
 * by field injection, so they must be set before any request method runs.
 */
package velrato.android.common.domain.api.club.requester

import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.club.request.ClubApiRequestGet
import velrato.android.common.domain.api.club.response.ClubV0ApiResponseParser
import velrato.android.common.domain.api.club.response.ClubV0SingleApiResponseParser
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.club.ClubMapper
import rx.Single
import javax.inject.Inject

open class ClubRequester @Inject
constructor() : ApiRequester(), IClubRequester {

    @Inject
    lateinit var apiResponseParser: ClubV0ApiResponseParser

    @Inject
    lateinit var singleApiResponseParser: ClubV0SingleApiResponseParser

    @Inject
    lateinit var clubMapper: ClubMapper

    @Inject
    lateinit var userDetails: UserDetails

    override fun getClubs(): Single<List<Club>> {
        // This request has no clubId, so the path is club plus the sync_from query.
        return requestClubs(ClubApiRequestGet())
    }

    // Accepts any ClubApiRequestGet, so a subclass or a single-club request goes through the same
    // parse-and-map chain.
    fun requestClubs(clubApiRequest: ClubApiRequestGet): Single<List<Club>> {
        return sendRequest(clubApiRequest)
            .map(ParseApiResponseToJsonModels(apiResponseParser))
            .map(MapJsonModelsToEntities(clubMapper))
    }
}
