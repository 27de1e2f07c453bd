/*
 * Reloads the presenter's habits each time a sync finishes, by calling loadHabits from the
 * onSyncFinished callback.
 */
package velrato.android.features.habits.presentation.screen.history.presenter

import velrato.android.common.domain.sync.OnSyncFinishedAction

class HabitsOverviewPresenterSubscribeToSyncFinishedClosure(val presenter: HabitsOverviewPresenter) : OnSyncFinishedAction() {
    override fun onSyncFinished() {
        presenter.loadHabits()
    }
}
