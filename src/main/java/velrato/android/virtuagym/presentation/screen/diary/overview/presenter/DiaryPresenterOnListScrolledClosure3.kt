/*
 * Suspend block that runs the presenter's past-chunk loading, which records its Job so
 * cancelPendingLoad can stop it.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.presenter

import kotlinx.coroutines.CoroutineScope

class DiaryPresenterOnListScrolledClosure3(
    private val presenter: DiaryPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.loadPastDiaryItems()
    }
}
