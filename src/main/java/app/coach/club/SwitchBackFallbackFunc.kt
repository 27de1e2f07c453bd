/*
 * Handles a failed club switch whatever the throwable: it switches back to the user's own club
 * when the current club differs, and otherwise emits Unit without switching.
 */
package app.coach.club

import velrato.android.virtuagym.domain.coach.SwitchClubCoach
import rx.Single
import rx.functions.Func1

class SwitchBackFallbackFunc(
        val switchClubCoach: SwitchClubCoach,
        val userClubId: Long,
        val targetClubId: Long
) : Func1<Any, Any> {

    override fun call(throwable: Any): Any = with(switchClubCoach) {
        if (userDetails.clubId != userClubId) {
            // the current club differs from the user's club, switch back
            switchClub(userClubId).map { Unit }
        } else {
            Single.just(targetClubId).map { Unit }
        }
    }

}
