/*
 * Suspend function object that searches body metric definitions by the query on the IO dispatcher
 * and returns the matches as unselected rows. It leaves out any type already selected in the given
 * current list. The scope parameter is not read, and the repository comes from the interactor.
 */
package velrato.android.common.presentation.progress.selector.model

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.progress.detail.model.BodyMetricDefinitionRepositoryFindAllBySearchQueryClosure2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the body metrics matching the search query that are not already selected in the current list.
 */
class BodyMetricsInteractorGetAllBodyMetricsForSearchQueryClosure2(
    val interactor: BodyMetricsInteractor,
    val searchQuery: String,
    val currentList: List<ListItem>
) : suspend (CoroutineScope) -> List<ListItem> {

    override suspend fun invoke(scope: CoroutineScope): List<ListItem> {
        val matchingBodyMetrics = withContext(
            Dispatchers.IO,
            BodyMetricDefinitionRepositoryFindAllBySearchQueryClosure2(searchQuery, interactor.bodyMetricDefinitionRepository)
        )

        val newList = mutableListOf<ListItem>()
        val currentActiveBodyMetrics = mutableListOf<String>()
        // Only rows of view type 1 are cast, so decoration rows never reach the cast.
        currentList.forEach { listItem ->
            // View type 1 marks a selectable body metric row
            if (listItem.getViewType() == 1 &&
                (listItem as BodyMetricsListItem).isSelected) {
                currentActiveBodyMetrics.add(listItem.bodyMetricDefinition.type)
            }
        }

        // If the query matches weight and waist and weight is selected in the current list, only
        // waist comes back. No decoration rows are added.
        matchingBodyMetrics.forEach { bodyMetric ->
            if (!currentActiveBodyMetrics.contains(bodyMetric.type)) {
                newList.add(BodyMetricsListItem(bodyMetric, false))
            }
        }

        return newList
    }
}
