/*
 * Wraps challenge calls for the current user by taking userId and clubId from the injected
 * UserDetails and sending them with the challenge id. Loading returns an Rx Single, while joining
 * or leaving suspends and returns the Retrofit Response.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.model

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.challenge.requestbody.ChallengeJoinRequestBody
import velrato.android.virtuagym.domain.api.challenge.ChallengeRequester
import javax.inject.Inject
import rx.Single
import velrato.android.virtuagym.domain.model.challenge.Challenge
import retrofit2.Response

class ChallengeDetailInteractor @Inject constructor() {

    @Inject lateinit var challengeRequester: ChallengeRequester
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var apiClient: RetrofitApiClient

    /**
     * Loads the challenge as seen by the current user in the current club; a response without the
     * challenge fails the Single.
     */
    fun fetchChallenge(challengeId: Long): Single<Challenge> {
        return challengeRequester.fetchChallenge(challengeId, userDetails.userId, userDetails.clubId).map { it!! }
    }

    /**
     * Sends 1 in the request body to join and 0 to leave. The raw Response is returned, so callers
     * must check its HTTP status themselves.
     */
    suspend fun joinChallenge2(challengeId: Long, isJoining: Boolean): Response<Void> {
        return apiClient.challengesApi.joinChallenge(challengeId, userDetails.userId,
            userDetails.clubId, ChallengeJoinRequestBody(if (isJoining) 1 else 0))
    }
}
