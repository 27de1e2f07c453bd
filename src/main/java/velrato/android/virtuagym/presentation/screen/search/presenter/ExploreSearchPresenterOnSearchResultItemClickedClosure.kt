/*
 * Suspend block for a tapped search result that first records the item through the recent-search
 * interactor on the IO dispatcher, then routes by the item's result type. Classes open the
 * schedule filtered to the item's remote id. Activities, workouts and challenges go to the
 * presenter's detail methods. Both video types share one detail method that receives the content
 * type to show.
 */
package velrato.android.virtuagym.presentation.screen.search.presenter

import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterModel
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListResultItem
import velrato.android.virtuagym.presentation.screen.search.model.RecentSearchInteractorAddOrUpdateClosure2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExploreSearchPresenterOnSearchResultItemClickedClosure(
    val presenter: ExploreSearchPresenter,
    val item: ExploreSearchListResultItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Navigation waits for this step, so the item is recorded before any screen opens.
        withContext(Dispatchers.IO, RecentSearchInteractorAddOrUpdateClosure2(presenter.recentSearchInteractor, item))

        when (item.itemType) {
            ExploreSearchListResultItem.ResultType.CLASS -> {
                val activityFilterModel = ScheduleFilterModel()

                // The !! throws if a class result has a null remoteId, after the item is recorded
                // but before navigation.
                activityFilterModel.activityIds = listOf(item.remoteId!!)
                presenter.navigator.openScheduleWithFilter(activityFilterModel)
            }
            ExploreSearchListResultItem.ResultType.ACTIVITY -> {
                presenter.goToActivityDetail(item)
            }
            ExploreSearchListResultItem.ResultType.WORKOUT -> {
                presenter.goToWorkoutDetail(item)
            }
            ExploreSearchListResultItem.ResultType.CHALLENGE -> {
                presenter.goToChallengeDetail(item)
            }
            ExploreSearchListResultItem.ResultType.VIDEO_WORKOUT_VOD -> {
                // VOD and club videos differ only in the content type passed here.
                presenter.goToVideoWorkoutDetail(item, VideoWorkoutContentType.VOD_VIDEO)
            }
            ExploreSearchListResultItem.ResultType.VIDEO_WORKOUT_CLUB -> {
                presenter.goToVideoWorkoutDetail(item, VideoWorkoutContentType.CLUB_VIDEO)
            }
            else -> {
                // empty intentionally
            }
        }
    }
}
