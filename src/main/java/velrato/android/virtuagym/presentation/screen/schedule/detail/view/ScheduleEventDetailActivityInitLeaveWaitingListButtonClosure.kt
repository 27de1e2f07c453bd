/*
 * Ignores the given View and passes the activity's presenter, wrapped in the leave-waiting-list
 * closure, to executeRequestSilently.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.view

import android.view.View
import velrato.android.virtuagym.presentation.screen.schedule.detail.presenter.ScheduleEventDetailPresenterLeaveWaitingListClosure

class ScheduleEventDetailActivityInitLeaveWaitingListButtonClosure(val activity: ScheduleEventDetailActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val presenter = activity.presenter
        presenter.executeRequestSilently(ScheduleEventDetailPresenterLeaveWaitingListClosure(presenter))
    }

}
