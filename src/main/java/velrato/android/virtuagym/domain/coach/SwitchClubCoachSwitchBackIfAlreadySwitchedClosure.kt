package velrato.android.virtuagym.domain.coach

import rx.functions.Func1

/**
 * Fails the club switch with an error.
 */
object SwitchClubCoachSwitchBackIfAlreadySwitchedClosure : Func1<Number, Number> {
    /**
     * Always throws, so any chain that reaches this step ends in an error instead of a value.
     */
    override fun call(clubId: Number?): Number {
        throw Exception("Unable to switch")
    }
}
