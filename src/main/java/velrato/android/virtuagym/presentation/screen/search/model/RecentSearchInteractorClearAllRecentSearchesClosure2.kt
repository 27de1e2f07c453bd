/*
 * Clears the current club's recent searches by deleting every row stamped earlier than now. It
 * returns true when any rows were removed.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.domain.db.recentsearch.operation.DeleteForClubOlderThan

import kotlinx.coroutines.CoroutineScope

class RecentSearchInteractorClearAllRecentSearchesClosure2(
    private val interactor: RecentSearchInteractor
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val clubId = interactor.userDetails.clubId
        interactor.dataMapper
        // An empty history deletes nothing and returns false.
        return DeleteForClubOlderThan(clubId, Timestamp.now()).execute() > 0
    }
}
