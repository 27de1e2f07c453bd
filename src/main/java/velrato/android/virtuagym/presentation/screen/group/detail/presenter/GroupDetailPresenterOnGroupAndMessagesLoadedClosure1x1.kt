/*
 * Suspend callable that writes the given group to storage by running ReplaceGroups inside the
 * presenter's retrieveInteractor scope, after reading groupDataMapper; the coroutine scope it
 * receives is ignored.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.presenter

import velrato.android.common.domain.model.group.Group
import velrato.android.virtuagym.domain.db.group.operation.ReplaceGroups
import kotlinx.coroutines.CoroutineScope

class GroupDetailPresenterOnGroupAndMessagesLoadedClosure1x1(private val presenter: GroupDetailPresenter, private val group: Group) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.retrieveInteractor.run {
            // Fails early if the mapper has not been injected yet
            groupDataMapper
            // The single group is wrapped in a one-element list because ReplaceGroups takes a
            // list.
            ReplaceGroups(mutableListOf(group)).execute()
        }
    }
}
