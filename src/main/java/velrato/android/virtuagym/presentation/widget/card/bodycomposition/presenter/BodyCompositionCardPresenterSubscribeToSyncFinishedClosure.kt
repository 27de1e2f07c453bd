/*
 * Handles sync-finished events by launching, on the presenter's scope, the same interactor reload
 * followed by updateUI that updateData performs.
 */
package velrato.android.virtuagym.presentation.widget.card.bodycomposition.presenter

import velrato.android.common.domain.sync.OnSyncFinishedAction
import kotlinx.coroutines.launch

class BodyCompositionCardPresenterSubscribeToSyncFinishedClosure(private val presenter: BodyCompositionCardPresenter) : OnSyncFinishedAction() {

    override fun onSyncFinished() {
        presenter.scope.launch {
            presenter.bodyCompositionInteractor.updateData()
            presenter.updateUI()
        }
    }
}
