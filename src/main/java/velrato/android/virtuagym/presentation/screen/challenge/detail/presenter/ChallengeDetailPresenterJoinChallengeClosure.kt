/*
 * A suspend function object that sends the join request for a challenge id by calling
 * joinChallenge2 with true.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.presenter

import retrofit2.Response

class ChallengeDetailPresenterJoinChallengeClosure(private val presenter: ChallengeDetailPresenter) :
    suspend (Long) -> Response<Void> {

    override suspend fun invoke(challengeId: Long): Response<Void> =
        presenter.interactor.joinChallenge2(challengeId, true)

}
