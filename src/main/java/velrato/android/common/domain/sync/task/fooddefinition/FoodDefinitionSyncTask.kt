/*
 * Declares a SyncTask holding two inner Rx callbacks. SyncFoodDefinitions is a Single source that
 * checks whether the base food definitions were downloaded, and PublishEvent is a function from a
 * Number to a value.
 */
package velrato.android.common.domain.sync.task.fooddefinition

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.task.SyncTask
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber
import rx.functions.Func1

/**
 * The sync task for food definitions.
 */
class FoodDefinitionSyncTask @Inject constructor(
) : SyncTask() {

    inner class SyncFoodDefinitions : Single.OnSubscribe<Any> {
        override fun call(singleSubscriber: SingleSubscriber<in Any>) {
            val onNext: (Long) -> Unit = { }
            val onError = OnSyncError(singleSubscriber)
            val onSuccess = OnSuccessLogTime<Any?>(singleSubscriber, "food definition sync task finished")
            // This preference is false by default, and DownloadFoodDefinitionsBase.OnSuccess sets
            // it to true after a base download.
            if (VelratoAppBase.prefs.getBoolean("base_foods_synced", false)) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    inner class PublishEvent : Func1<Number, Any> {
        override fun call(number: Number): Any {
            throw NullPointerException()
        }
    }
}
