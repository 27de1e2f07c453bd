/*
 * Counts remaining down on a background RxJava interval and delivers each tick and the completion
 * to the listener on the Android main thread. Callers set remaining and then call start. Errors
 * are logged and are not passed to the listener.
 */
package velrato.android.common.data.timer

import velrato.android.logging.Logger
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers

class Countdown constructor(
    private val interval: Interval,
    internal val listener: Listener?
) {

    private var subscription: Subscription? = null

    /**
     * Milliseconds left. start reads it to size the run, and each tick decrements it.
     */
    var remaining: Int = 0

    fun start() {
        // Cancelling first keeps a repeated start from leaving two subscriptions ticking at once.
        cancel()

        val onTick = object : Action1<Number> {
            override fun call(tick: Number) {
                // Each tick takes off a full interval, so the last tick can go below zero: 2500
                // with 1000 gives 1500, 500, -500.
                remaining -= interval.value

                listener?.onTick(remaining)
            }
        }

        val onComplete = Action0 { listener?.onComplete() }

        // Division happens in floating point before ceil, so a partial interval counts as a tick:
        // remaining 2500 with interval 1000 gives 3 ticks.
        val count = Math.ceil(remaining.toDouble() / interval.value.toDouble()).toInt()
        // The first emission comes after one interval and later ones every interval; take(count)
        // ends the stream, which fires onComplete.
        subscription = Observable.interval(
            interval.value.toLong(),
            interval.value.toLong(),
            TimeUnit.MILLISECONDS,
            Schedulers.io()
        ).take(count)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onTick, Action1<Throwable> { Logger.recordThrowable(it) }, onComplete)
    }

    fun reset() {
        remaining = 0
        cancel()
    }

    /**
     * Does nothing if start was never called or the subscription has already ended.
     */
    fun cancel() {
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription!!.unsubscribe()
        }
    }

    interface Listener {
        fun onTick(remaining: Int)
        fun onComplete()
    }
}
