/*
 * Runs HistoryCardPresenter.loadItems with fourWeeks true as a suspend function, ignoring the
 * given scope.
 */
package velrato.android.virtuagym.presentation.widget.card.history.presenter

import kotlinx.coroutines.CoroutineScope

class HistoryCardPresenterOnSevenDaysViewSelectedClosure(
    private val presenter: HistoryCardPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        HistoryCardPresenter.loadItems(presenter, true)
    }
}
