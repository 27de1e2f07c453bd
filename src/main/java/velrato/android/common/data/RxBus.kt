package velrato.android.common.data

import velrato.android.common.data.rxjava.OnErrorLogException
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.subjects.PublishSubject

/**
 * Base class for app specific busses.
 */
abstract class RxBus {

    /**
     * Subscribe to an observable using on action1 on the android main thread.
     *
     * @param observable The observable to subscribe to
     * @param action     The Action1 to execute
     * @return the subscription created for the subscribe action
     */
    @Suppress("UNCHECKED_CAST")
    fun subscribe(observable: PublishSubject<*>, action: Action1<*>): Subscription {
        // Delivered on the emitting thread; errors go to OnErrorLogException.
        return observable.subscribe(action as Action1<in Any>, OnErrorLogException())
    }

    @Suppress("UNCHECKED_CAST")
    fun subscribeOnMainThread(observable: PublishSubject<*>, action: Action1<*>): Subscription {
        // The unchecked cast lets one action take any emission type. Errors go to
        // OnErrorLogException instead of being thrown, and both subscribing and observing happen
        // on the main thread.
        return observable
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action as Action1<in Any>, OnErrorLogException())
    }
}
