/*
 * Hides the coach client plan view's refresh indicator when a request finishes, whether it
 * succeeded (mode 0) or failed (any other mode).
 */
package app.coachclientplan

import velrato.android.virtuagym.presentation.screen.coach.client.plan.presenter.CoachClientPlanPresenter
import rx.functions.Action1

class CoachClientPlanResultAction(private val presenter: CoachClientPlanPresenter, private val mode: Int) : Action1<Any?> {

    override fun call(response: Any?) {
        when (mode) {
            // Success
            0 -> presenter.view.hideRefreshing()
            // Http error
            else -> presenter.view.hideRefreshing()
        }
    }
}
