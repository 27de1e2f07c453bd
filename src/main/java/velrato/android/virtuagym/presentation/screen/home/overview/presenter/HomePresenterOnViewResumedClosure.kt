/*
 * Suspend block that onViewResumed launches to re-check the Pro subscription through the
 * presenter's proIabInteractor.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.presenter

import kotlinx.coroutines.CoroutineScope

class HomePresenterOnViewResumedClosure(private val presenter: HomePresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.proIabInteractor.checkActiveProSubscription()
    }
}
