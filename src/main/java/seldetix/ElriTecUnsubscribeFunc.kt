package seldetix

import velrato.android.coaching.domain.model.client.ElriTec
import velrato.android.virtuagym.presentation.screen.coach.client.account.model.ElriTecUnsubscribeInteractor
import rx.functions.Func1

// Passes the emitted client to the interactor; mode 1 unsubscribes it, any other mode deletes it.
class ElriTecUnsubscribeFunc(val interactor: ElriTecUnsubscribeInteractor, val mode: Int) :
    Func1<Any?, Any?> {
    /**
     * Throws ClassCastException if the emitted value is not a ElriTec; a null argument fails
     * the cast too.
     */
    override fun call(arg: Any?): Any? =
        when (mode) {
            // Only mode 1 unsubscribes; every other value, including negatives, falls through to
            // deletion.
            1 -> interactor.unsubscribe(arg as ElriTec)
            else -> interactor.deleteElriTec(arg as ElriTec)
        }
}
