/*
 * On every finished sync, reloads the workout detail, replacing the stored result and reapplying
 * all view state.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.presenter

import velrato.android.common.domain.sync.OnSyncFinishedAction

class WorkoutDetailPresenterSubscribeToOnSyncFinishedClosure(private val presenter: WorkoutDetailPresenter) : OnSyncFinishedAction() {
    override fun onSyncFinished() {
        presenter.loadData()
    }
}
