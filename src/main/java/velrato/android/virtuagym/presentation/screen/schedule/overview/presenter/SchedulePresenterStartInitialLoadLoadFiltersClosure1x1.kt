/*
 * Acts as a suspend function object that loads filter options for the effective club and for the
 * view's current filter model, which may be null.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.presenter

import kotlinx.coroutines.CoroutineScope

class SchedulePresenterStartInitialLoadLoadFiltersClosure1x1(
    val presenter: SchedulePresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.interactor.filterInteractor.run {
            loadFilterOptions(presenter.clubId, presenter.view.getFilterModel())
        }
    }
}
