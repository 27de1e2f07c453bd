/*
 * Fetches activity browser items for the query from the interactor's repository and turns them
 * into list rows through the interactor's buildListItems.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.common.presentation.adapter.ListItem
import kotlinx.coroutines.CoroutineScope

class ExploreSearchInteractorGetActivityItemsForQueryClosure2(
    private val interactor: ExploreSearchInteractor,
    private val query: String
) : suspend (CoroutineScope) -> List<ListItem> {

    override suspend fun invoke(scope: CoroutineScope): List<ListItem> {
        val items = interactor.activityBrowserItemRepository.getItems(
            null,
            query,
            setOf("all_equipment"),
            emptyList(),
            false,
            1
        )
        // The fetched items go in with two function objects bound to the same interactor; the list
        // that buildListItems returns is the result.
        return interactor.buildListItems(
            items,
            ExploreSearchInteractorGetActivityItemsForQueryClosure2x1(interactor),
            ExploreSearchInteractorGetActivityItemsForQueryClosure2x2(interactor)
        )
    }
}
