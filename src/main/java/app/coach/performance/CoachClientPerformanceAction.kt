/*
 * End-of-refresh callback for the client performance screen. Both modes hide the refreshing
 * indicator, so completion and failure leave the screen in the same state.
 */
package app.coach.performance

import velrato.android.virtuagym.presentation.screen.coach.client.performance.presenter.CoachClientPerformancePresenter
import rx.functions.Action1

class CoachClientPerformanceAction(
    val presenter: CoachClientPerformancePresenter,
    val mode: Int
) : Action1<Any?> {
    override fun call(value: Any?) {
        when (mode) {
            // Completed without a value.
            0 -> presenter.view.hideRefreshing()
            // Failed with an HttpError.
            else -> presenter.view.hideRefreshing()
        }
    }
}
