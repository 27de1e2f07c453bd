/*
 * After a successful join, logs the joined-challenge action with the stored challenge's name and
 * id, then refetches it without the share button; the stored challenge must already be set.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.presenter

import velrato.android.common.data.analytics.AnalyticsEvent

class ChallengeDetailPresenterJoinChallengeClosure2(private val presenter: ChallengeDetailPresenter) :
    suspend () -> Unit {

    override suspend fun invoke() {
        presenter.analyticsInteractor.trackActionWithParameters(
            AnalyticsEvent.ACTION_JOINED_CHALLENGE,
            presenter.createAnalyticsParameters(presenter.challenge)
        )
        presenter.fetchChallenge(shouldShowShare = false)
    }

}
