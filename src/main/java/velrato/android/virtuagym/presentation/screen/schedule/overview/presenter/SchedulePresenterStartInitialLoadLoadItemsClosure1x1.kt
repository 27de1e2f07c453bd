/*
 * Acts as a suspend function object that starts a week load; loadWeekViewItems launches its own
 * coroutine, so this returns without waiting for the items.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.presenter

import kotlinx.coroutines.CoroutineScope

class SchedulePresenterStartInitialLoadLoadItemsClosure1x1(
    val presenter: SchedulePresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.loadWeekViewItems()
    }
}
