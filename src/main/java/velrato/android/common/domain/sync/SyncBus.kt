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
         * Companion subjects are shared by every SyncBus instance, so events reach subscribers of
         * any instance.
         */
        val sSyncFinishedObservable = PublishSubject.create<SyncOptions>()

        // Error handling
        val sHttpErrorObservable = PublishSubject.create<HttpError>()
        val sNoConnectionErrorObservable = PublishSubject.create<Void>()

        /**
         * Nothing here publishes to or subscribes these subjects.
         */
        val secondVoidSubject = PublishSubject.create<Void>()
        val thirdVoidSubject = PublishSubject.create<Void>()
    }

    /**
     * A PublishSubject does not replay, so subscribers added after this call miss the event.
     */
    fun publishSyncFinished(option: SyncOptions) {
        Logger.logWithTag("$option sync finished event sent", "SyncBus")
        sSyncFinishedObservable.onNext(option)
    }

    // ############
    // ### Subscribe helper methods
    // ############

    fun subscribeHttpError(action: Action1<HttpError>): Subscription {
        return subscribe(sHttpErrorObservable, action)
    }

    fun subscribeNoConnectionError(action: Action1<Void>): Subscription {
        return subscribe(sNoConnectionErrorObservable, action)
    }

    fun subscribeSyncFinished(action: OnSyncFinishedAction): Subscription {
        return subscribe(sSyncFinishedObservable, action)
    }
}
