/*
 * Coroutine block that asks the diary event interactor to mark event activities from the past
 * three months done; the scope is ignored.
 */
package velrato.android.virtuagym.presentation.screen.home.myplan.presenter

import kotlinx.coroutines.CoroutineScope

class HomeMyPlanPresenterMarkUndoneEventActivitiesDoneClosure(private val presenter: HomeMyPlanPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.diaryEventItemInteractor.markEventActivitiesInPast3MonthsDone()
    }
}
