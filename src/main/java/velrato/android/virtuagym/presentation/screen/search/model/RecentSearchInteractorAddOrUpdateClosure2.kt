/*
 * Records a chosen search result in the club's recent searches. It runs as a suspend function that
 * receives a coroutine scope. Pro workouts are skipped for non-pro users. Otherwise the filtered
 * list is loaded, and a matching entry is moved to the top or a new one is added.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListResultItem.ResultType

import kotlinx.coroutines.CoroutineScope

/**
 * Add item to recent search list
 */
class RecentSearchInteractorAddOrUpdateClosure2(
    private val interactor: RecentSearchInteractor,
    private val item: ExploreSearchListResultItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // don't add LOCKED workouts
        if (item.itemType == ResultType.WORKOUT && item.isPro && !interactor.userDetails.isPro) {
            return
        }
        val list = interactor.getClubRecentItems()
        // An entry matches when it has the same type and an equal non-null local id or remote id.
        // Two nulls never count as a match.
        val existing = list.firstOrNull {
            it.type == item.itemType && ((item.localId != null && item.localId == it.localId) || (item.remoteId != null && item.remoteId == it.remoteId))
        }
        if (existing != null) {
            // item already existing, just move it to top
            interactor.moveToTop(existing)
        } else {
            interactor.addNewWithinLimit(list, item)
        }
    }
}
