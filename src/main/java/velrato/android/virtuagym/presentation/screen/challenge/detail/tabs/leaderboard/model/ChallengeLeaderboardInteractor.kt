package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.api.challenge.response.ChallengeRankingListGetResponse
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.domain.model.challengeranking.ChallengeLeaderboardRankOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import javax.inject.Inject

class ChallengeLeaderboardInteractor @Inject
constructor() {

    @Inject
    lateinit var apiClient: RetrofitApiClient

    // Offset pages through the ranking, fetching at most LEADERBOARD_LIST_LIMIT users per call;
    // for example, offset 100 requests the second page of 100.
    suspend fun getRankedUsers(challengeId: Long, option: ChallengeLeaderboardRankOption, offset: Int): List<ListItem> {
        return withContext(Dispatchers.c) {
            val response: Response<ChallengeRankingListGetResponse> = apiClient.challengesApi.getChallengeRankings(
                    challengeId,
                    option.getTechnicalName(),
                    LEADERBOARD_LIST_LIMIT,
                    offset
            )

            // A missing body or result gives an empty list instead of an error, so callers cannot
            // tell an empty ranking from a failed response.
            val challengeRankings = response?.body()?.getResult() ?: listOf()

            challengeRankings.map { challengeRanking ->
                ChallengeLeaderboardUserItem(
                        userId = challengeRanking.getUser_id(),
                        rank = challengeRanking.getRanking().toInt(),
                        imageId = challengeRanking.getUser_avatar(),
                        userName = challengeRanking.getUser_displayname(),
                        value = challengeRanking.getDif_since_start(),
                        unit = challengeRanking.getUnit())
            }.toMutableList()
        }
    }

    companion object {
        private const val LEADERBOARD_LIST_LIMIT = 100
    }
}
