package listeners

import rx.functions.Action1

/**
 * Function 0 runs the callback and ignores the argument; any other value treats the argument as an
 * error and drops it.
 */
class CallbackAction1(val callback: () -> Unit, val function: Int) : Action1<Any> {

    override fun call(t: Any?) {
        when(function) {
            0 -> {
                callback()
            }
            else -> {
                // The error is not passed on to the callback.
                val throwable = t as Throwable?
            }
        }
    }

}
