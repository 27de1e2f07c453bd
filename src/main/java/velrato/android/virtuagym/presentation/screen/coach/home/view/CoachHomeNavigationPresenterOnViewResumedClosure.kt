package velrato.android.virtuagym.presentation.screen.coach.home.view

import kotlinx.coroutines.CoroutineScope

/**
 * Checks the coach membership against the store purchases when the screen resumes.
 */
class CoachHomeNavigationPresenterOnViewResumedClosure(
    val presenter: CoachHomeNavigationPresenter
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is not used, and the call suspends until the store purchase query has finished.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.coachIabInteractor.checkForMembershipIrregularities()
    }
}
