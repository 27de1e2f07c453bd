package rxfuncs

import velrato.android.coaching.domain.model.client.CoachClient
import rx.functions.Func1

// Returns the given client once the API call is done; mode 0 leaves it untouched, any other mode clears its pro end first.
class CoachClientPassthroughFunc(val coachClient: CoachClient, val mode: Int) :
    Func1<Any?, Any?> {
    /**
     * The argument is ignored; the emitted result is dropped and the same client instance is
     * returned, mutated in place for non-zero modes.
     */
    override fun call(arg: Any?): Any? =
        when (mode) {
            0 -> coachClient
            else -> {
                coachClient.proEnd = null
                coachClient
            }
        }
}
