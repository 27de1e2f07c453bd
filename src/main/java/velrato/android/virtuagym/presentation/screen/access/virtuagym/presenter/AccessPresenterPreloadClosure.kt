/*
 * Suspend closure that runs the fitness preloader of the presenter's access model, but only when
 * needsPreload reports that a preload is needed.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter

import kotlinx.coroutines.CoroutineScope

internal class AccessPresenterPreloadClosure(
    private val presenter: AccessPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model = presenter.accessModel
        if (model.fitnessPreloader.needsPreload()) {
            model.fitnessPreloader.preload()
        }
    }
}
