/*
 * Loads one page of a challenge's leaderboard from the challenges API and turns each ranking entry
 * into a user row for the list. The request runs on the IO dispatcher, so a coroutine on the main
 * thread can call getRankedUsers directly. The call returns the user rows or throws an IOException
 * when the server answers with an error status.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.api.challenge.response.ChallengeRankingListGetResponse
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.domain.model.challengeranking.ChallengeLeaderboardRankOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException
import javax.inject.Inject

class ChallengeLeaderboardInteractor @Inject
constructor() {

    // Filled by field injection after the @Inject constructor runs; it must be set before
    // getRankedUsers is called.
    @Inject
    lateinit var apiClient: RetrofitApiClient

    // Each call asks for at most LEADERBOARD_LIST_LIMIT entries, starting at offset, for the given
    // rank option.
    suspend fun getRankedUsers(challengeId: Long, option: ChallengeLeaderboardRankOption, offset: Int): List<ListItem> {
        return withContext(Dispatchers.IO) {
            // The rank option is sent to the API by its technicalName.
            val response: Response<ChallengeRankingListGetResponse> = apiClient.challengesApi.getChallengeRankings(
                    challengeId,
                    option.technicalName,
                    LEADERBOARD_LIST_LIMIT,
                    offset
            )

            // An error status is thrown so callers can show an error; a successful response
            // with a missing body or result gives an empty list.
            if (!response.isSuccessful) {
                throw IOException("Ranking request failed with status ${response.code()}")
            }
            val challengeRankings = response?.body()?.result ?: listOf()

            // Rows keep the order of the response. ranking is converted to Int, and
            // dif_since_start becomes the shown value next to the entry's unit.
            challengeRankings.map { challengeRanking ->
                ChallengeLeaderboardUserItem(
                        userId = challengeRanking.user_id,
                        rank = challengeRanking.ranking.toInt(),
                        imageId = challengeRanking.user_avatar,
                        userName = challengeRanking.user_displayname,
                        value = challengeRanking.dif_since_start,
                        unit = challengeRanking.unit)
            }.toMutableList()
        }
    }

    companion object {
        /**
         * Page size sent with every ranking request.
         */
        private const val LEADERBOARD_LIST_LIMIT = 100
    }
}
