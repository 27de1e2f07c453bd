/*
 * Packages a load of diary days from one timestamp as a suspend lambda, so the presenter can hand
 * it to a coroutine builder.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.presenter

import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryModifiedActivitiesData
import kotlinx.coroutines.CoroutineScope

class DiaryPresenterReloadDiaryFromDaySubscriptionClosure1x1(
    private val presenter: DiaryPresenter,
    private val timestamp: Timestamp,
    private val modifiedActivities: DiaryModifiedActivitiesData?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument goes unused, and both captured values pass through unchanged, a null
        // set of modified activities included.
        presenter.loadInitialDiaryDays(timestamp, modifiedActivities)
    }
}
