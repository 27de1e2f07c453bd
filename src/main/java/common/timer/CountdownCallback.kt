/*
 * Wraps either a countdown or a no-argument function as one RxJava Action0. The constructor chosen
 * fixes kind, so call() always casts target to the matching type.
 */
package common.timer

import velrato.android.common.data.timer.Countdown
import rx.functions.Action0

/** Kind 0 notifies the listener of a countdown, kind 1 invokes a success callback. */
class CountdownCallback : Action0 {

    @JvmField val kind: Int
    @JvmField val target: Any

    constructor(countdown: Countdown) {
        this.kind = 0
        this.target = countdown
    }

    constructor(onSuccess: (() -> Unit)) {
        this.kind = 1
        this.target = onSuccess
    }

    override fun call() {
        when (kind) {
            // The safe call skips the notification when the countdown has no listener set.
            0 -> (target as Countdown).listener?.onComplete()
            else -> (target as () -> Any?).invoke()
        }
    }
}
