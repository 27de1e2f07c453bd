/*
 * Serves as a suspend function object that turns the interactor's club recent items into rows for
 * the search list, ignoring the scope argument passed in. With no recent items it returns an empty
 * list, so neither the header nor the closing row appears.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.CoroutineScope
import velrato.android.common.presentation.adapter.ListItem

// Builds the recent search section: a header, the recent items and a footer.
class RecentSearchInteractorGetListItemsClosure2(
        private val interactor: RecentSearchInteractor
) : suspend (CoroutineScope) -> List<ListItem> {

    override suspend fun invoke(scope: CoroutineScope): List<ListItem> {
        val listItems = mutableListOf<ListItem>()

        val recentSearch = interactor.getClubRecentItems()

        // The header and the closing row are added only inside this check, so the section is
        // either complete or absent.
        if (recentSearch.isNotEmpty()) {
            listItems.add(
                    ExploreSearchListHeaderItem(
                            interactor.resourceRetriever.getString(R.string.recent),
                            null,
                            false,
                            ExploreSearchListHeaderItem.HeaderType.RECENT))

            // Each row keeps the order of getClubRecentItems, is tagged RECENT, gets an empty
            // second text, and takes its type label from item.type.nameResId.
            val itemsToAdd =
                    recentSearch.map { item ->
                        ExploreSearchListResultItem(
                                ExploreSearchListHeaderItem.HeaderType.RECENT,
                                item.type,
                                item.rowId,
                                item.localId,
                                item.remoteId,
                                item.imageId,
                                item.title,
                                "",
                                interactor.resourceRetriever.getString(item.type.nameResId),
                                item.isPro)
                    }

            listItems.addAll(itemsToAdd)
            // Added after all items, so it is always the section's last row.
            listItems.add(RecentSearchInteractorGetListItemsClosure2x2())
        }
        return listItems
    }
}
