/*
 * Suspend function object, built around a presenter, that runs the interactor's fitness preloader
 * only when needsPreload reports that preloading is needed.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.presenter

import kotlinx.coroutines.CoroutineScope

/** Runs the fitness preloader when it still needs to preload. */
class RegisterNewCoachPresenterPreloadClosure(val presenter: RegisterNewCoachPresenter) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val interactor = presenter.registerNewCoachInteractor
        // Checking first means repeated calls skip preloading once it is no longer needed.
        if (interactor.fitnessPreloader.needsPreload()) {
            interactor.fitnessPreloader.preload()
        }
    }
}
