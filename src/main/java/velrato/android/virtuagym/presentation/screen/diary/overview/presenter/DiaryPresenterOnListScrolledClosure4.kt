package velrato.android.virtuagym.presentation.screen.diary.overview.presenter

import kotlinx.coroutines.CoroutineScope

/**
 * Lets the presenter hand this work as a suspend lambda to a coroutine builder. The scope argument
 * goes unused, and each run loads the next block of future days.
 */
class DiaryPresenterOnListScrolledClosure4(private val presenter: DiaryPresenter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.loadFutureDiaryItems()
    }
}
