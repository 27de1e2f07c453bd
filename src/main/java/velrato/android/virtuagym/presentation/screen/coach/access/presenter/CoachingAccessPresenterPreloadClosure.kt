/*
 * Suspend block, given a coroutine scope, that runs the coaching presenter's fitness preloader and
 * nothing else.
 */
package velrato.android.virtuagym.presentation.screen.coach.access.presenter

import kotlinx.coroutines.CoroutineScope

class CoachingAccessPresenterPreloadClosure(
        val presenter: CoachingAccessPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.fitnessPreloader.preload()
    }
}
