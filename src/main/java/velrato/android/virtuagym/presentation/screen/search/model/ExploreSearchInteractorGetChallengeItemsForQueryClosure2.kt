/*
 * Debounces the challenge search by 250 ms, then returns either the cached CHALLENGE rows or fresh
 * ones from getChallengeListItems, and falls back to the cache if that load throws.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.common.presentation.adapter.ListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ExploreSearchInteractorGetChallengeItemsForQueryClosure2(
    private val interactor: ExploreSearchInteractor,
    private val query: String
) : suspend (CoroutineScope) -> List<ListItem> {

    override suspend fun invoke(scope: CoroutineScope): List<ListItem> {
        delay(250L)
        // Another search started within the debounce time: keep the current challenge results
        if (System.currentTimeMillis() - interactor.lastSearchTimeMillis <= 250L) {
            // Example: this call starts at 1000 and a newer search stamps 1100; at 1250 the gap is
            // 150 ms, so the cache is kept. The !! needs a cached CHALLENGE entry.
            return interactor.itemsByHeaderType[ExploreSearchListHeaderItem.HeaderType.CHALLENGE]!!
        }
        return try {
            interactor.getChallengeListItems(query)
        } catch (e: Throwable) {
            interactor.itemsByHeaderType[ExploreSearchListHeaderItem.HeaderType.CHALLENGE]!!
        }
    }
}
