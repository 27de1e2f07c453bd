/*
 * Runs the on-demand video search for one query as a suspendable function. It wraps the query in a
 * VideoWorkoutFilter, asks the interactor's video retriever for a page of three VOD_VIDEO results,
 * and hands them to the interactor's buildListItems with two helper objects built from the same
 * interactor.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutFilter
import kotlinx.coroutines.CoroutineScope

class ExploreSearchInteractorGetVideoOnDemandItemsForQueryClosure2(
    private val searchQuery: String,
    private val interactor: ExploreSearchInteractor
) : suspend (CoroutineScope) -> List<ListItem> {

    override suspend fun invoke(scope: CoroutineScope): List<ListItem> {
        val filter = VideoWorkoutFilter(searchQuery)
        // with(interactor) lets the retriever and buildListItems resolve against the interactor
        // without a prefix.
        return with(interactor) {
            buildListItems(
                videoWorkoutRetrieveInteractor.getVideos(
                    VideoWorkoutContentType.VOD_VIDEO,
                    filter,
                    pageSize = 3
                ),
                ExploreSearchInteractorGetVideoOnDemandItemsForQueryClosure2x1(interactor),
                ExploreSearchInteractorGetVideoOnDemandItemsForQueryClosure2x2(interactor)
            )
        }
    }
}
