/*
 * Event bus for sync results. The PublishSubjects live in the companion object, so every SyncBus
 * instance shares them. Subscriptions go through RxBus.subscribeOnMainThread. Within this class,
 * only sSyncFinishedObservable is published to.
 */
package velrato.android.common.domain.sync

import velrato.android.common.data.RxBus
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.logging.Logger
import javax.inject.Inject
import rx.Subscription
import rx.functions.Action1
import rx.subjects.PublishSubject

class SyncBus @Inject constructor() : RxBus() {

    companion object {
        /**
         * A PublishSubject delivers only to current subscribers. An event sent before
         * subscribeSyncFinished is called is lost for that subscriber.
         */
        val sSyncFinishedObservable = PublishSubject.create<SyncOptions>()

        // Error handling
        val sHttpErrorObservable = PublishSubject.create<HttpError>()
        val sNoConnectionErrorObservable = PublishSubject.create<Void>()

        /**
         * secondVoidSubject tells that a sync was not allowed (time limit or high server load);
         * nothing here publishes to or subscribes thirdVoidSubject.
         */
        val secondVoidSubject = PublishSubject.create<Void>()
        val thirdVoidSubject = PublishSubject.create<Void>()
    }

    /**
     * Every subscribed OnSyncFinishedAction receives this event, but only those whose option is
     * this exact instance run onSyncFinished.
     */
    fun publishSyncFinished(option: SyncOptions) {
        Logger.logWithTag("$option sync finished event sent", "SyncBus")
        sSyncFinishedObservable.onNext(option)
    }

    // ############
    // ### Subscribe helper methods
    // ############

    fun subscribeHttpError(action: Action1<HttpError>): Subscription {
        return subscribeOnMainThread(sHttpErrorObservable, action)
    }

    fun subscribeNoConnectionError(action: Action1<Void>): Subscription {
        return subscribeOnMainThread(sNoConnectionErrorObservable, action)
    }

    /**
     * The returned Subscription should be unsubscribed by the caller. Otherwise the shared static
     * subject keeps the action reachable.
     */
    fun subscribeSyncFinished(action: OnSyncFinishedAction): Subscription {
        return subscribeOnMainThread(sSyncFinishedObservable, action)
    }
}
