/*
 * Runs the workout search for one query as a suspendable function. It builds a WorkoutFilter from
 * the query and waits for the interactor's preview retriever to deliver the matching workout
 * previews. It then passes them to buildListItems with a WORKOUT header and a mapper that turns
 * each preview into a search result row.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.activity_core.data.workout.WorkoutFilter
import velrato.android.common.extensions.awaitSingle
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.CoroutineScope

class ExploreSearchInteractorGetWorkoutItemsForQueryClosure2(
    private val searchQuery: String,
    private val interactor: ExploreSearchInteractor
) : suspend (CoroutineScope) -> List<ListItem> {

    override suspend fun invoke(scope: CoroutineScope): List<ListItem> {
        val filter = WorkoutFilter(searchQuery = searchQuery)
        return with(interactor) {
            // Plan definitions are loaded without fetching goals first; awaitSingle suspends until
            // the single result arrives.
            val workouts = workoutPreviewRetrieveInteractor.retrieveWorkoutPreviews(
                workoutFilter = filter,
                fetchGoalsFirst = false
            ).awaitSingle()

            // The explicit type makes the compiler check that the retrieved previews are
            // WorkoutPreviewListItem values before they reach the mapper.
            val workoutItems: List<WorkoutPreviewListItem> = workouts

            buildListItems(
                workoutItems,
                headerProvider = {
                    ExploreSearchListHeaderItem(
                        title = resourceRetriever.getString(R.string.workouts),
                        subtitle = null,
                        shouldShowAll = true,
                        type = ExploreSearchListHeaderItem.HeaderType.WORKOUT
                    )
                },
                itemMapper = { workoutListItem ->
                    ExploreSearchListResultItem(
                        headerType = ExploreSearchListHeaderItem.HeaderType.WORKOUT,
                        itemType = ExploreSearchListResultItem.ResultType.WORKOUT,
                        recentSearchLocalId = null,
                        localId = workoutListItem.planDefinitionLocalId,
                        remoteId = null,
                        imageUrl = getActivityThumbnailUrl(workoutListItem.thumbnail ?: ""),
                        title = workoutListItem.name,
                        label = "",
                        subtitle = workoutListItem.subtitle,
                        isPro = workoutListItem.isProOnly
                    )
                }
            )
        }
    }
}
