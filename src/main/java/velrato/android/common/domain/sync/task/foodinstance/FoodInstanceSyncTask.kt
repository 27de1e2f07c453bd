/*
 * Food instance sync task built from RxJava 1 Single parts: an OnSubscribe that ties the caller's
 * subscriber to the sync error handler and a finish-time logger, and Func1 steps with the shape
 * Single chaining takes. One of these steps turns the injected download into a new Single.
 */
package velrato.android.common.domain.sync.task.foodinstance

import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.task.SyncTask
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber
import rx.functions.Func1

class FoodInstanceSyncTask @Inject constructor() : SyncTask() {

    /**
     * Filled by member injection; reading it before injection throws.
     */
    @Inject lateinit var downloadForceInsertFoodInstances: DownloadForceInsertFoodInstances


    inner class SyncFoodDefinitions : Single.OnSubscribe<Any?> {

        override fun call(foodInstanceSubscriber: SingleSubscriber<in Any?>) {
            val onNext: (Number) -> Unit = {}

            // Set on sync error listener to return error from sync task in any case
            val onError = OnSyncError(foodInstanceSubscriber)

            // log success when sync finished
            OnSuccessLogTime<Any?>(foodInstanceSubscriber, "food instance sync task finished")

            throw NullPointerException()
        }
    }

    inner class PublishEvent : Func1<Any?, Any?> {

        override fun call(number: Any?): Any? {
            throw NullPointerException()
        }
    }

    inner class DownloadForceInsertFoodInstancesFunc : Func1<Any?, Any?> {

        /**
         * Returns the Single without subscribing, so the download only runs once the surrounding
         * chain subscribes to it.
         */
        override fun call(count: Any?): Any? {
            return Single.create(downloadForceInsertFoodInstances)
        }
    }
}
