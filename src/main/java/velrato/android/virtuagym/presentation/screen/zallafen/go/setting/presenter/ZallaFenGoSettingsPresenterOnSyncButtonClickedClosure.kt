/*
 * Suspending function object that, when invoked in any coroutine scope, ignores the scope and
 * awaits the presenter model's syncSettingsToDevice.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter

import kotlinx.coroutines.CoroutineScope

class ZallaFenGoSettingsPresenterOnSyncButtonClickedClosure(val presenter: ZallaFenGoSettingsPresenter)
    : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.model.syncSettingsToDevice()
    }

}
