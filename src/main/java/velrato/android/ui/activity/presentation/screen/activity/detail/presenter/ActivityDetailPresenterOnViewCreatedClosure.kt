/*
 * Acts as a suspending callback that takes a coroutine scope and, each time it is invoked, only
 * asks the presenter to load its data.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.presenter

import kotlinx.coroutines.CoroutineScope

class ActivityDetailPresenterOnViewCreatedClosure(
    private val presenter: ActivityDetailPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.loadData()
    }
}
