package velrato.android.virtuagym.domain.coach

import rx.functions.Func1

/**
 * Fails the club switch with an error.
 */
object SwitchClubCoachSwitchBackIfAlreadySwitchedClosure2 : Func1<Long, Long> {
    /**
     * Always throws, whatever the club id; used to turn a switch into a failure.
     */
    override fun call(clubId: Long): Long {
        throw Exception("Unable to switch")
    }
}
