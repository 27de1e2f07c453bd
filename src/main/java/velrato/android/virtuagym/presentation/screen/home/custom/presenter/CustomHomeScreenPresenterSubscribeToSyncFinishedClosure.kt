/*
 * Reloads the custom home screen through the given presenter each time a sync finishes.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.presenter

import velrato.android.common.domain.sync.OnSyncFinishedAction

class CustomHomeScreenPresenterSubscribeToSyncFinishedClosure(val presenter: CustomHomeScreenPresenter) : OnSyncFinishedAction() {

    override fun onSyncFinished() {
        presenter.loadCustomHomeScreen()
    }
}
