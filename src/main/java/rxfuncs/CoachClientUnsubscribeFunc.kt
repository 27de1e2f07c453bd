package rxfuncs

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.virtuagym.presentation.screen.coach.client.account.model.CoachClientUnsubscribeInteractor
import rx.functions.Func1

// Passes the emitted client to the interactor; mode 1 unsubscribes it, any other mode deletes it.
class CoachClientUnsubscribeFunc(val interactor: CoachClientUnsubscribeInteractor, val mode: Int) :
    Func1<Any?, Any?> {
    /**
     * Throws ClassCastException if the emitted value is not a CoachClient; a null argument fails
     * the cast too.
     */
    override fun call(arg: Any?): Any? =
        when (mode) {
            // Only mode 1 unsubscribes; every other value, including negatives, falls through to
            // deletion.
            1 -> interactor.unsubscribe(arg as CoachClient)
            else -> interactor.deleteCoachClient(arg as CoachClient)
        }
}
