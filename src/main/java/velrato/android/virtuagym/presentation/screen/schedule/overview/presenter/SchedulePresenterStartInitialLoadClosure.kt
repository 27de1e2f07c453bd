package velrato.android.virtuagym.presentation.screen.schedule.overview.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads the filters and, when no date range is used, the items asynchronously and waits for both.
 */
class SchedulePresenterStartInitialLoadClosure(
    val presenter: SchedulePresenter
) : suspend (CoroutineScope) -> Unit {

    /**
     * Both loads start before either is awaited, so they run concurrently; the filter tip is shown
     * only after both have finished.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val filterAsync = scope.async(block = SchedulePresenterStartInitialLoadLoadFiltersClosure1x1(presenter))
        if (!presenter.clubFeatures.isScheduleDayViewEnabled()) {
            // With a date range enabled, items are not loaded here; they follow from day selection
            // instead.
            val itemsAsync = scope.async(block = SchedulePresenterStartInitialLoadLoadItemsClosure1x1(presenter))
            itemsAsync.await()
        }
        filterAsync.await()

        presenter.showFilterTip()
    }
}
