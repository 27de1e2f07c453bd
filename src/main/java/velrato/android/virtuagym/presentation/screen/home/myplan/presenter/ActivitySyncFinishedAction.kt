/*
 * Refreshes the calendar widget and reloads the habits week overview when an activity sync
 * finishes, but only while the fragment reports itself active.
 */
package velrato.android.virtuagym.presentation.screen.home.myplan.presenter

import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncFinishedAction

class ActivitySyncFinishedAction(private val presenter: HomeMyPlanPresenter, option: CommonSyncTimestampTracker.Options) : OnSyncFinishedAction(option) {

    override fun onSyncFinished() {
        val view = presenter.view

        if (view.isViewActive()) {
            view.hideCalendarHint()
            view.showHabitsLoaded()
        }
    }
}
