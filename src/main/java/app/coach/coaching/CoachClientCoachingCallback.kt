/*
 * Action for the coaching fragment's refresh. Every selector and every value hides the refresh
 * indicator, so the spinner stops on either path.
 */
package app.coach.coaching

import velrato.android.virtuagym.presentation.screen.coach.client.coaching.CoachClientCoachingFragment

class CoachClientCoachingCallback(
    val coachingFragment: CoachClientCoachingFragment,
    val selector: Int
) : rx.functions.Action1<Any?> {
    override fun call(o: Any?) {
        when (selector) {
            0 -> {
                coachingFragment.hideRefreshIndicator()
            }
            else -> {
                coachingFragment.hideRefreshIndicator()
            }
        }
    }
}
