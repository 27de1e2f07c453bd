/*
 * Suspend block that asks the presenter's diaryEventItemInteractor to mark event activities from
 * the past three months done, ignoring the given scope.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.presenter

import kotlinx.coroutines.CoroutineScope

class DiaryPresenterMarkUndoneEventActivitiesDoneClosure(
    private val presenter: DiaryPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.diaryEventItemInteractor.markEventActivitiesInPast3MonthsDone()
    }
}
