@file:JvmName("RxJavaExtensionsUtils")

package velrato.android.common.extensions

import velrato.android.common.data.rxjava.OnErrorLogException
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.supervisorScope
import rx.Observable
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

/**
 * RxJava
 */

fun <T> Observable<T>.ioToMainObservable() : Observable<T> {
    // Upstream work runs on the io scheduler, results are delivered on the Android main thread.
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <T> Single<T>.ioToMainSingle() : Single<T> {
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

/**
 * Subscribes only for side effects; the value is ignored and errors go to OnErrorLogException.
 */
fun <T> subscribeQuietly(single: Single<T>) : Subscription {
    return single.subscribeValue { _ -> }
}

fun runDelayed(function: () -> Unit, delay: Long): Subscription {
    // Timer emits once after delay milliseconds, then completes; function runs on completion, on
    // the main thread.
    val observable = Observable.timer(delay, TimeUnit.MILLISECONDS).take(1)
    return observable.ioToMainObservable().subscribeOnComplete {
        function()
    }
}

fun <T> Observable<T>.subscribeOnNext(onNext: () -> Unit): Subscription = subscribe(Action1 { onNext.invoke() }, OnErrorLogException())
fun <T> Observable<T>.subscribeOnComplete(onSuccess: () -> Unit): Subscription = subscribe(Action1 {}, OnErrorLogException(), Action0 { onSuccess.invoke() })
fun <T> Single<T>.subscribeOnSuccess(onSuccess: (T) -> Unit): Subscription = subscribe(Action1 { onSuccess.invoke(it) }, OnErrorLogException())
fun <T> Single<T>.subscribeValue(action: Action1<in T>): Subscription = subscribe(action, OnErrorLogException())
fun <T> PublishSubject<T>.subscribeToSubject(action: Action1<T>): Subscription = ioToMainObservable().subscribe(action, OnErrorLogException())
fun <T> PublishSubject<T>.publishNext(t: T) = onNext(t)
/**
 * The subscription is added so clearing this CompositeSubscription cancels it.
 */
fun <T> CompositeSubscription.executeIn(single: Single<T>, onSuccess: (T) -> Unit = {_: T -> }) {
    add(single.ioToMainSingle().subscribeOnSuccess(onSuccess))
}
/**
 * Returns an empty list directly for no sources, since Single.zip over an empty list would not
 * emit a value; this branch also skips the io-to-main scheduling.
 */
fun <T> zipSingles(singles: List<Single<T>>): Single<List<T>> {
    if (singles.isEmpty()) {
        val list = ArrayList<T>()
        return Single.just(list)
    } else {
        return Single.zip(singles, { args -> args.toList() as List<T> }).ioToMainSingle()
    }
}

suspend inline fun <T: Any> Single<T>.runSingleAsync(): T = supervisorScope {
    // Resumes with the first value or error; a Single emits exactly one of these, so the
    // continuation is resumed only once.
    suspendCoroutine { cont ->
        observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(
            { v -> cont.resume(v) },
            { e -> cont.resumeWithException(e) }
        )
    }
}
