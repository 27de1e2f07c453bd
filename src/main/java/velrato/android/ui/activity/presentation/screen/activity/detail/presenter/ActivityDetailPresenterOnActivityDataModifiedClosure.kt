/*
 * Reloads history, then refreshes editor, header and history on the given presenter, ignoring the
 * coroutine scope it is invoked with.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.presenter

import kotlinx.coroutines.CoroutineScope

class ActivityDetailPresenterOnActivityDataModifiedClosure(
    private val presenter: ActivityDetailPresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.loadHistoryActivities()
        presenter.updateEditorView()
        presenter.updateHeader()
        presenter.updateHistory()
    }
}
