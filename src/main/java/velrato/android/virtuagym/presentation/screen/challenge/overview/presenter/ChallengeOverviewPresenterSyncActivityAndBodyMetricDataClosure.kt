/*
 * A sync-success callback that reloads the screen through refresh and then marks the presenter as
 * synced.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.presenter

class ChallengeOverviewPresenterSyncActivityAndBodyMetricDataClosure(val presenter: ChallengeOverviewPresenter) : () -> Unit {
    override fun invoke() {
        presenter.refresh()
        presenter.synced = true
    }
}
