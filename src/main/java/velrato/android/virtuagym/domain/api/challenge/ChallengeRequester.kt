/*
 * Fetches challenges by sending a request, parsing the response into JSON models with a parser,
 * then mapping those models to Challenge entities with challengeMapper. A single-challenge fetch
 * uses challengeApiResponseParser and keeps only the first result. Search uses
 * challengesApiResponseParser through parseChallenges. All three injected fields must be set
 * before either fetch method runs.
 */
package velrato.android.virtuagym.domain.api.challenge

import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.virtuagym.domain.api.challenge.request.ChallengeApiRequestGet
import velrato.android.virtuagym.domain.api.challenge.request.SearchChallengesRequestGet
import velrato.android.virtuagym.domain.api.challenge.response.ChallengeApiResponseParser
import velrato.android.virtuagym.domain.api.challenge.response.ChallengesApiResponseParser
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.domain.model.challenge.ChallengeMapper

import javax.inject.Inject

import rx.Single

class ChallengeRequester @Inject constructor() : ApiRequester() {

    @Inject lateinit var challengeMapper: ChallengeMapper
    @Inject lateinit var challengeApiResponseParser: ChallengeApiResponseParser
    @Inject lateinit var challengesApiResponseParser: ChallengesApiResponseParser

    fun fetchChallenge(challengeId: Long, userId: Int, clubId: Long): Single<Challenge?> {
        val request = ChallengeApiRequestGet(challengeId, userId, clubId)
        // Yields null when the parsed list is empty; entries after the first are dropped.
        return sendRequest(request).map(ParseApiResponseToJsonModels(challengeApiResponseParser))
                                   .map(MapJsonModelsToEntities(challengeMapper))
                                   .map { challenges -> challenges.firstOrNull() }
    }

    fun searchChallenges(query: String, page: Int, clubId: Long, userId: Int, maxResults: Int): Single<List<Challenge>> {
        val request = SearchChallengesRequestGet(query, page, clubId, userId, maxResults)
        return parseChallenges(sendRequest(request))
    }

    /**
     * Takes any Single of ApiResponse and sends nothing itself, so the same list parsing can apply
     * to responses from other requests.
     */
    internal fun parseChallenges(requestGet: Single<ApiResponse>): Single<List<Challenge>> {
        return requestGet.map(ParseApiResponseToJsonModels(challengesApiResponseParser))
                         .map(MapJsonModelsToEntities(challengeMapper))
    }
}
