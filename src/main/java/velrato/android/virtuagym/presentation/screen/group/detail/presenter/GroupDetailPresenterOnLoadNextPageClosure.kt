/*
 * Suspend callable that fetches one page of messages for the presenter's current group and passes
 * them to appendMessages with that page number.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.presenter

import kotlinx.coroutines.CoroutineScope

class GroupDetailPresenterOnLoadNextPageClosure(private val presenter: GroupDetailPresenter, private val page: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val messages = presenter.run { retrieveInteractor.getGroupMessages(currentGroup, page) }
        // currentGroup is read again after the fetch, so if it is null by then the fetched
        // messages are dropped.
        presenter.currentGroup?.also { group ->
            presenter.appendMessages(group, page, messages)
        }
    }
}
