/*
 * Measures the time from construction to call, logs it under processName, and passes the
 * milliseconds to an optional subscriber.
 */
package velrato.android.common.domain.sync

import velrato.android.logging.Logger
import java.util.Locale
import rx.SingleSubscriber
import rx.functions.Action0
import rx.functions.Action1

/**
 * Simply log how long it took to sync.
 */
open class OnSuccessLogTime<ActionType> : Action0, Action1<ActionType> {
    var subscriber: SingleSubscriber<in Long>? = null
    var processName = ""

    /**
     * Set in both constructors, so each instance times a single run.
     */
    var startTime: Long = 0

    constructor(subscriber: SingleSubscriber<in Long>, processName: String) {
        this.subscriber = subscriber
        this.processName = processName
        this.startTime = System.currentTimeMillis()
    }

    constructor(processName: String) {
        this.processName = processName
        this.startTime = System.currentTimeMillis()
    }

    override fun call() {
        val diff = System.currentTimeMillis() - startTime
        Logger.logWithTag(String.format(Locale.ENGLISH, "%s : %dms", processName, diff), "Logger")
        // Without a subscriber, this only logs.
        subscriber?.onSuccess(diff)
    }

    /**
     * The argument is ignored, so a success value and an error are handled the same way.
     */
    override fun call(throwable: ActionType) {
        call()
    }
}
