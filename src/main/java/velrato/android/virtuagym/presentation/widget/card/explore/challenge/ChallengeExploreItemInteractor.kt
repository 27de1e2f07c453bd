/*
 * Loads up to REQUEST_PAGE_SIZE challenges from the first page of a challenge search for the
 * current club and user, then keeps a random subset wrapped as ChallengeItem with the flag set to
 * false. getChallenges switches to Dispatchers.IO and returns whatever runSingleAsync yields for
 * the mapped request chain.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.challenge

import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.runOnBackgroundReturnOnMain
import velrato.android.common.extensions.runSingleAsync
import velrato.android.virtuagym.domain.api.challenge.ChallengeRequester
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.screen.challenge.overview.model.ChallengeItem

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChallengeExploreItemInteractor @Inject constructor() {

    @Inject
    lateinit var challengeRequester: ChallengeRequester

    @Inject
    lateinit var userDetails: UserDetails

    suspend fun getChallenges(): List<ChallengeItem> = withContext(Dispatchers.IO) {
        runSingleAsync(
            challengeRequester.searchChallenges(
                "",
                REQUEST_PAGE_POSITION,
                userDetails.clubId,
                userDetails.userId,
                REQUEST_PAGE_SIZE
            )
                .map { getRandomSelection(it) }
                .map { it.map { ChallengeItem(it, false) } }
                .runOnBackgroundReturnOnMain()
        )
    }

    /**
     * A random pick of at most RANDOM_SELECTION_SIZE of the fetched challenges, in random order.
     */
    private fun getRandomSelection(challenges: List<Challenge>): List<Challenge> =
        challenges.shuffled().take(RANDOM_SELECTION_SIZE)

    companion object {
        // Caps the result: 50 fetched gives 10 random ones, 6 fetched gives all 6 in shuffled
        // order, and none fetched gives an empty list.
        private const val RANDOM_SELECTION_SIZE = 10

        // Only page 1 of 50 is requested, so later challenges are never candidates for the random
        // pick.
        private const val REQUEST_PAGE_POSITION = 1
        private const val REQUEST_PAGE_SIZE = 50
    }
}
