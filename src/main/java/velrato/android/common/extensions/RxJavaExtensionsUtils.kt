/*
 * Extension functions that move RxJava 1 Singles and Observables onto threads, subscribe to them
 * and bridge them into coroutines. Most threading helpers end in ioToMainSingle or
 * ioToMainObservable, which subscribe on the io scheduler and observe on the Android main thread.
 * Most subscribing helpers end in subscribeOnSuccess, subscribeOnNext or subscribeValue, which
 * pass errors to OnErrorLogException. The CompositeSubscription helpers add each subscription to
 * the composite, so unsubscribing it stops the work. The RxJavaExtensionsUtils object repeats many
 * of these as static methods that take the receiver as their first argument.
 */
package velrato.android.common.extensions

import android.database.Cursor
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.logging.Logger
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
import rx.subjects.Subject
import rx.subscriptions.CompositeSubscription

/**
 * RxJava
 */

fun <T> Observable<T>.ioToMainObservable() : Observable<T> {
    // subscribeOn moves the upstream work to io threads, and observeOn moves every downstream
    // callback to the main thread, so callbacks attached after this run on the main thread.
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <T> Single<T>.ioToMainSingle() : Single<T> {
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

/**
 * Subscribes with a no-op action, so only the side effects of the Single happen; an error goes to
 * OnErrorLogException instead of being thrown.
 */
fun <T> subscribeQuietly(single: Single<T>) : Subscription {
    return single.subscribeValue { _ -> }
}

/**
 * Calls function once on the main thread after delay milliseconds; unsubscribing the returned
 * Subscription before then stops the call.
 */
fun runDelayed(function: () -> Unit, delay: Long): Subscription {
    val observable = Observable.timer(delay, TimeUnit.MILLISECONDS).take(1)
    // function runs from onCompleted, after the single timer tick, and does not run at all if the
    // timer errors.
    return observable.ioToMainObservable().subscribeOnComplete {
        function()
    }
}

/**
 * Each subscriber below passes errors to OnErrorLogException, so an error ends the stream without
 * reaching the success or next callback.
 */
fun <T> Observable<T>.subscribeOnNext(onNext: (T) -> Unit): Subscription = subscribe(Action1 { onNext.invoke(it) }, OnErrorLogException())
/**
 * The empty Action1 drops every value; onSuccess runs only when the Observable completes normally.
 */
fun <T> Observable<T>.subscribeOnComplete(onSuccess: () -> Unit): Subscription = subscribe(Action1 {}, OnErrorLogException(), Action0 { onSuccess.invoke() })
fun <T> Single<T>.subscribeOnSuccess(onSuccess: (T) -> Unit): Subscription = subscribe(Action1 { onSuccess.invoke(it) }, OnErrorLogException())
fun <T> Single<T>.subscribeValue(action: Action1<in T>): Subscription = subscribe(action, OnErrorLogException())
/**
 * A PublishSubject delivers only values published after the subscription exists. Because
 * subscribeOn performs the subscription on an io thread, a value published right after this call
 * can be missed; later values reach action on the main thread.
 */
fun <T> PublishSubject<T>.subscribeToSubject(action: Action1<T>): Subscription = ioToMainObservable().subscribe(action, OnErrorLogException())
fun <T> PublishSubject<T>.publishNext(t: T) = onNext(t)
/**
 * The default onSuccess ignores the value. If the composite is already unsubscribed, add
 * unsubscribes the new subscription at once.
 */
fun <T> CompositeSubscription.executeIn(single: Single<T>, onSuccess: (T) -> Unit = {_: T -> }) {
    add(single.ioToMainSingle().subscribeOnSuccess(onSuccess))
}
/**
 * Emits one list holding each single's value in the order of singles, once all of them succeed;
 * the first error fails the whole result.
 */
fun <T> zipSingles(singles: List<Single<out T>>): Single<List<T>> {
    // An empty input yields an empty list right away and skips the schedulers, so that value is
    // delivered on the subscribing thread.
    if (singles.isEmpty()) {
        val list = ArrayList<T>()
        return Single.just(list)
    } else {
        // zip passes the values as an Object array, and the unchecked cast relies on every single
        // emitting a T. Example: singles emitting 1 and 2 produce [1, 2] on the main thread.
        return Single.zip(singles, { args -> args.toList() as List<T> }).ioToMainSingle()
    }
}

/**
 * Suspends until the Single emits, then returns its value or throws its error; both callbacks run
 * on an io thread.
 */
suspend inline fun <T: Any> Single<T>.runSingleAsync(): T = supervisorScope {
    // The Subscription from subscribe is not kept, so cancelling the calling coroutine neither
    // ends this suspension nor unsubscribes the Single.
    suspendCoroutine { cont ->
        observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(
            { v -> cont.resume(v) },
            { e -> cont.resumeWithException(e) }
        )
    }
}

/**
 * Scheduling: work runs on the io scheduler and results arrive on the Android main thread.
 */
fun <T> Single<T>.applySchedulers(): Single<T> = ioToMainSingle()
fun <T> Observable<T>.applySchedulers(): Observable<T> = ioToMainObservable()

/**
 * Every alias from here to the subscribeOnIO helpers returns the same ioToMain chain, so choosing
 * one name over another never changes threading.
 */
fun <T> Single<T>.applyIOSchedulers(): Single<T> = ioToMainSingle()
fun <T> Observable<T>.applyIOSchedulers(): Observable<T> = ioToMainObservable()
fun <T> Single<T>.applyIoSchedulers(): Single<T> = ioToMainSingle()
fun <T> Observable<T>.applyIoSchedulers(): Observable<T> = ioToMainObservable()
fun <T> Single<T>.applyAsyncSchedulers(): Single<T> = ioToMainSingle()
fun <T> Observable<T>.applyAsyncSchedulers(): Observable<T> = ioToMainObservable()
fun <T> Single<T>.ioToMain(): Single<T> = ioToMainSingle()
fun <T> Observable<T>.ioToMain(): Observable<T> = ioToMainObservable()
fun <T> Single<T>.ioToMainThread(): Single<T> = ioToMainSingle()
fun <T> Observable<T>.ioToMainThread(): Observable<T> = ioToMainObservable()
fun <T> Single<T>.toMainSingle(): Single<T> = ioToMainSingle()
fun <T> Single<T>.runOnBackgroundReturnOnMain(): Single<T> = ioToMainSingle()
fun <T> Observable<T>.runOnBackgroundReturnOnMain(): Observable<T> = ioToMainObservable()

/**
 * Only the subscription moves to the io scheduler; the caller picks the thread results arrive on.
 */
fun <T> Single<T>.subscribeOnIO(): Single<T> = subscribeOn(Schedulers.io())
fun <T> Observable<T>.subscribeOnIO(): Observable<T> = subscribeOn(Schedulers.io())

/**
 * Delivers the value on the main thread; errors are logged.
 */
fun <T> Single<T>.successOnMainThread(onSuccess: (T) -> Unit): Subscription =
    observeOn(AndroidSchedulers.mainThread()).subscribeOnSuccess(onSuccess)

/**
 * Subscribing: the value goes to the callback, errors are logged by OnErrorLogException.
 */
fun <T> Single<T>.onSuccess(onSuccess: (T) -> Unit): Subscription = subscribeOnSuccess(onSuccess)
/**
 * Same as subscribeOnSuccess; errors go to OnErrorLogException, not to the caller.
 */
fun <T> Single<T>.subscribe(onSuccess: (T) -> Unit): Subscription = subscribeOnSuccess(onSuccess)
fun <T> Single<T>.subscribeSuccess(onSuccess: (T) -> Unit): Subscription = subscribeOnSuccess(onSuccess)
fun <T> Single<T>.subscribeWithCallback(onSuccess: (T) -> Unit): Subscription = subscribeOnSuccess(onSuccess)
fun <T> Single<T>.subscribeWith(onSuccess: (T) -> Unit): Subscription = subscribeOnSuccess(onSuccess)
/**
 * The Action1 overloads hand an existing action straight to subscribe, with the same error
 * logging.
 */
fun <T> Single<T>.subscribeWith(action: Action1<in T>): Subscription = subscribeValue(action)
fun <T> Observable<T>.subscribeWith(onNext: (T) -> Unit): Subscription = subscribeOnNext(onNext)
/**
 * Unlike the lambda overload, this calls subscribe directly, but it handles errors the same way.
 */
fun <T> Observable<T>.subscribeWith(action: Action1<in T>): Subscription = subscribe(action, OnErrorLogException())
fun <T> Single<T>.subscribeSingleAction(action: Action1<in T>): Subscription = subscribeValue(action)
fun <T> Single<T>.subscribeSingleAction(onSuccess: (T) -> Unit): Subscription = subscribeOnSuccess(onSuccess)

/**
 * Errors go to onError, which logs them unless the caller passes its own handler.
 */
fun <T> Single<T>.subscribeOnSuccessAndError(
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit = { Logger.recordThrowable(it) }
): Subscription = subscribe(Action1 { onSuccess(it) }, Action1 { onError(it) })

/**
 * Subscribes only for side effects; the value is ignored and errors are logged.
 */
@JvmName("subscribeQuietlyExtension")
fun <T> Single<T>.subscribeQuietly(): Subscription = subscribeQuietly(this)
/**
 * Same as the subscribeQuietly extension.
 */
fun <T> Single<T>.subscribeSilently(): Subscription = subscribeQuietly(this)
/**
 * Each value is dropped and errors go to OnErrorLogException; completion triggers nothing.
 */
fun <T> Observable<T>.subscribeSilently(): Subscription = subscribeOnNext { }

/**
 * Observes the subject on the main thread (subscribed on io) and passes each value to onNext.
 */
fun <T> Observable<T>.subscribeWithSchedulers(onNext: (T) -> Unit): Subscription =
    ioToMainObservable().subscribeOnNext(onNext)

/**
 * Plain form with the same threading as subscribeWithSchedulers; subject can be any Observable,
 * not only a Subject.
 */
fun <T> subscribeToSubject(subject: Observable<T>, onNext: (T) -> Unit): Subscription =
    subject.ioToMainObservable().subscribe(Action1 { onNext(it) }, OnErrorLogException())

/**
 * Pushes value to the subject's current subscribers on the calling thread.
 */
fun <T> Subject<T, T>.emit(value: T) = onNext(value)

/**
 * The subscription is added to this CompositeSubscription, so clearing it cancels the work.
 */
fun <T> CompositeSubscription.subscribeAndAdd(single: Single<T>, onSuccess: (T) -> Unit = { _: T -> }) {
    // Unlike executeIn and addSubscription, this applies no schedulers, so the Single runs and
    // delivers on the subscribing thread unless it already set its own.
    add(single.subscribeOnSuccess(onSuccess))
}

fun <T> CompositeSubscription.subscribeAndAdd(observable: Observable<T>, onNext: (T) -> Unit = { _: T -> }) {
    // Adding the subscription lets one unsubscribe of the composite stop this Observable along
    // with the others.
    add(observable.subscribeOnNext(onNext))
}

/**
 * Same as executeIn: the work runs on io, onSuccess runs on the main thread, and the composite
 * holds the subscription.
 */
fun <T> CompositeSubscription.addSubscription(single: Single<T>, onSuccess: (T) -> Unit = { _: T -> }) {
    add(single.ioToMainSingle().subscribeOnSuccess(onSuccess))
}

/**
 * Emits the values of all singles in their order; see zipSingles.
 */
@JvmName("zipSinglesExtension")
fun <T> List<Single<out T>>.zipSingles(): Single<List<T>> = zipSingles(this)

/**
 * Runs every list-producing single through zipSingles and concatenates the lists in input order.
 * Example: singles emitting [1, 2] and [3] give [1, 2, 3]; an empty input gives an empty list.
 */
fun <T> combineSingles(singles: List<Single<out List<T>>>): Single<List<T>> =
    zipSingles(singles.map { single -> single.map { list -> list as List<T> } }).map { lists -> lists.flatten() }

/**
 * Plain form of runSingleAsync, with the same io threading and cancellation behaviour.
 */
@JvmName("runSingleAsyncOf")
suspend fun <T : Any> runSingleAsync(single: Single<T>): T = single.runSingleAsync()

/**
 * Suspends until the Single emits; its error is thrown here.
 */
suspend fun <T> Single<T>.awaitSingle(): T = suspendCoroutine { cont ->
    subscribe({ v -> cont.resume(v) }, { e -> cont.resumeWithException(e) })
}

/**
 * Suspends until the first value of the Observable; an empty Observable throws.
 */
suspend fun <T> Observable<T>.awaitSingle(): T = first().toSingle().awaitSingle()

/**
 * Both await overloads are other names for awaitSingle. Since no scheduler is set, the source runs
 * on whatever thread it was built for.
 */
suspend fun <T> Single<T>.await(): T = awaitSingle()
/**
 * Uses only the first value; an Observable that completes empty fails with NoSuchElementException
 * from first().
 */
suspend fun <T> Observable<T>.await(): T = awaitSingle()

/**
 * Runs the query on the database and suspends until the cursor is ready.
 */
suspend fun SqlQueryBuilder.SqlQuery.queryAsync(): Cursor = SelectDatabaseOperation(this).execute()

/*
 * Plain forms, for callers that pass the receiver as the first argument.
 */

@JvmName("ioToMainSingleOf")
fun <T> ioToMainSingle(single: Single<T>): Single<T> = single.ioToMainSingle()

/**
 * The plain forms take JVM names with an Of suffix so they do not clash with the extensions of the
 * same JVM signature.
 */
@JvmName("subscribeOnSuccessOf")
fun <T> subscribeOnSuccess(single: Single<T>, onSuccess: (T) -> Unit): Subscription = single.subscribeOnSuccess(onSuccess)

@JvmName("awaitSingleOf")
suspend fun <T> awaitSingle(single: Single<T>): T = single.awaitSingle()

/**
 * Static forms of these extensions, for callers that pass the receiver as the first argument.
 */
object RxJavaExtensionsUtils {
    // Each member forwards to the matching top-level extension, so behaviour and threading are the
    // same as there.
    @JvmStatic fun <T> ioToMainSingle(single: Single<T>): Single<T> = single.ioToMainSingle()
    @JvmStatic fun <T> ioToMainObservable(observable: Observable<T>): Observable<T> = observable.ioToMainObservable()
    @JvmStatic fun <T> applySchedulers(single: Single<T>): Single<T> = single.applySchedulers()
    @JvmStatic fun <T> applySchedulers(observable: Observable<T>): Observable<T> = observable.applySchedulers()
    @JvmStatic fun <T> applyIOSchedulers(single: Single<T>): Single<T> = single.applyIOSchedulers()
    @JvmStatic fun <T> applyIOSchedulers(observable: Observable<T>): Observable<T> = observable.applyIOSchedulers()
    @JvmStatic fun <T> subscribeOnSuccess(single: Single<T>, onSuccess: (T) -> Unit): Subscription = single.subscribeOnSuccess(onSuccess)
    @JvmStatic fun <T> subscribeOnNext(observable: Observable<T>, onNext: (T) -> Unit): Subscription = observable.subscribeOnNext(onNext)
    // Overload for callbacks that ignore the value; it still runs once per emitted item.
    @JvmStatic fun <T> subscribeOnNext(observable: Observable<T>, onNext: () -> Unit): Subscription = observable.subscribeOnNext { onNext() }
    // On a Single, subscribeOnNext maps to subscribeOnSuccess, so the callback runs at most once.
    @JvmStatic fun <T> subscribeOnNext(single: Single<T>, onNext: (T) -> Unit): Subscription = single.subscribeOnSuccess(onNext)
    @JvmStatic fun <T> subscribeWith(single: Single<T>, onSuccess: (T) -> Unit): Subscription = single.subscribeWith(onSuccess)
    @JvmStatic fun <T> subscribeWith(single: Single<T>, action: Action1<in T>): Subscription = single.subscribeWith(action)
    @JvmStatic fun <T> subscribeWith(observable: Observable<T>, onNext: (T) -> Unit): Subscription = observable.subscribeWith(onNext)
    @JvmStatic fun <T> subscribeWith(observable: Observable<T>, action: Action1<in T>): Subscription = observable.subscribeWith(action)
    // subscribeSingle sends an Action1 or a lambda to the same error-logging subscribe.
    @JvmStatic fun <T> subscribeSingle(single: Single<T>, action: Action1<in T>): Subscription = single.subscribeValue(action)
    @JvmStatic fun <T> subscribeSingle(single: Single<T>, onSuccess: (T) -> Unit): Subscription = single.subscribeOnSuccess(onSuccess)
    @JvmStatic fun <T> subscribeSingleAction(single: Single<T>, action: Action1<in T>): Subscription = single.subscribeSingleAction(action)
    @JvmStatic fun <T> subscribeSingleAction(single: Single<T>, onSuccess: (T) -> Unit): Subscription = single.subscribeSingleAction(onSuccess)

    /**
     * Subscribes on io and delivers the value on the main thread.
     */
    @JvmStatic fun <T> subscribeOnIoObserveOnMain(single: Single<T>): Single<T> = single.ioToMainSingle()
    @JvmStatic fun <T> subscribeOnIoObserveOnMain(observable: Observable<T>): Observable<T> = observable.ioToMainObservable()
    // The composite holds the returned subscription; the default callback ignores each value.
    @JvmStatic fun <T> subscribeAndAdd(subscriptions: CompositeSubscription, single: Single<T>, onSuccess: (T) -> Unit = { _: T -> }) =
        subscriptions.subscribeAndAdd(single, onSuccess)
    @JvmStatic fun <T> subscribeAndAdd(subscriptions: CompositeSubscription, observable: Observable<T>, onNext: (T) -> Unit = { _: T -> }) =
        subscriptions.subscribeAndAdd(observable, onNext)
    // Fully qualified calls reach the top-level functions; an unqualified name inside this object
    // would resolve to the member itself and recurse.
    @JvmStatic fun <T> subscribeQuietly(single: Single<T>): Subscription = velrato.android.common.extensions.subscribeQuietly(single)
    @JvmStatic fun <T> zipSingles(singles: List<Single<out T>>): Single<List<T>> = velrato.android.common.extensions.zipSingles(singles)
    @JvmStatic fun runDelayed(function: () -> Unit, delay: Long): Subscription = velrato.android.common.extensions.runDelayed(function, delay)
    // Both forward a value to the subject's subscribers on the calling thread.
    @JvmStatic fun <T> publishNext(subject: PublishSubject<T>, t: T) = subject.publishNext(t)
    @JvmStatic fun <T> emit(subject: Subject<T, T>, value: T) = subject.emit(value)
    // Suspend bridges: the Single form ends with its value or error, and the Observable form ends
    // with its first value.
    @JvmStatic suspend fun <T> awaitSingle(single: Single<T>): T = single.awaitSingle()
    @JvmStatic suspend fun <T> awaitSingle(observable: Observable<T>): T = observable.awaitSingle()
}
