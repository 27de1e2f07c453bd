/*
 * Runs the club video search for one query as a suspendable function. It asks the interactor's
 * retriever for a page of three CLUB_VIDEO results and turns them, through buildListItems, into a
 * header plus result rows for the explore search list.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutFilter
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.CoroutineScope

class ExploreSearchInteractorGetVideoWorkoutItemsForQueryClosure2(
    private val searchQuery: String,
    private val interactor: ExploreSearchInteractor
) : suspend (CoroutineScope) -> List<ListItem> {

    override suspend fun invoke(scope: CoroutineScope): List<ListItem> {
        val filter = VideoWorkoutFilter(searchQuery)
        // The lambdas below run with the interactor as receiver, so resourceRetriever and the
        // retriever come from it.
        return with(interactor) {
            buildListItems(
                videoWorkoutRetrieveInteractor.getVideos(
                    VideoWorkoutContentType.CLUB_VIDEO,
                    filter,
                    pageSize = 3
                ),
                headerProvider = {
                    ExploreSearchListHeaderItem(
                        title = resourceRetriever.getString(R.string.video_workouts),
                        subtitle = null,
                        shouldShowAll = true,
                        type = ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_CLUB
                    )
                },
                itemMapper = {
                    ExploreSearchListResultItem(
                        headerType = ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_CLUB,
                        itemType = ExploreSearchListResultItem.ResultType.VIDEO_WORKOUT_CLUB,
                        recentSearchLocalId = null,
                        localId = null,
                        remoteId = it.videoId,
                        imageUrl = it.thumbUrl,
                        title = it.name,
                        label = "",
                        subtitle = it.subtitle,
                        isPro = it.isProOnly
                    )
                }
            )
        }
    }
}
