/*
 * Fetches challenge search pages for the current user and club, and wraps the results as list
 * items.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.model

import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.toMainSingle
import velrato.android.virtuagym.domain.api.challenge.ChallengeRequester
import velrato.android.virtuagym.domain.model.challenge.Challenge
import rx.Single
import javax.inject.Inject

class ChallengeOverviewRetrieveInteractor @Inject constructor() {

    @Inject
    lateinit var challengeRequester: ChallengeRequester

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * The presenter sets this to the joined challenges, and its size sets the search page size.
     */
    var challenges: List<Challenge> = emptyList()

    fun toItems(newChallenges: List<Challenge>): Single<List<ChallengeItem>> {
        // Every item is marked to show its joined state.
        return Single.just(newChallenges.map { ChallengeItem(it, true) })
    }

    fun search(query: String, currentPage: Int): Single<List<ChallengeItem>> {
        // With 20 stored challenges perPage is 5, which is below 10, so it becomes 5 + 25 = 30.
        // With 40 stored it is -15, which gives 15 + 25 = 40.
        var perPage = 25 - challenges.size
        if (perPage < 10) {
            // Make sure we always get a minimum of 10 items
            perPage = Math.abs(perPage) + 25
        }
        return challengeRequester.searchChallenges(query, currentPage, userDetails.clubId, userDetails.userId, perPage)
                .flatMap { toItems(it) }
                .toMainSingle()
    }
}
