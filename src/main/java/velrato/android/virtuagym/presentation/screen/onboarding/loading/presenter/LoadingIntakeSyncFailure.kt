/*
 * A sync failure is ignored: the intake still continues through presenter.view.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.loading.presenter

import velrato.android.common.domain.sync.worker.SyncWorker

class LoadingIntakeSyncFailure(private val presenter: LoadingIntakePresenter) : (SyncWorker.SyncFailure) -> Unit {
    override fun invoke(syncFailure: SyncWorker.SyncFailure) {
        presenter.view.navigateToNextScreen()
    }
}
