/*
 * Declares a SyncTask whose inner SendFoodDefinitions source logs its start with the default tag
 * and creates OnSuccessLogTime and OnSyncError handlers for its subscriber.
 */
package velrato.android.common.domain.sync.task.fooddefinition

import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.logging.Logger
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber

/**
 * The sync task for sending food definitions.
 */
class SendFoodDefinitionSyncTask @Inject constructor() : SyncTask() {

    inner class SendFoodDefinitions : Single.OnSubscribe<Any> {
        override fun call(singleSubscriber: SingleSubscriber<in Any>) {
            // This is logged first, so the entry appears before any handler is built.
            Logger.logWithDefaultTag("Run send food definitions sync task")
            val onSuccess = OnSuccessLogTime<Any?>(singleSubscriber, "send food definitions sync task finished")
            val onError = OnSyncError(singleSubscriber)
            throw NullPointerException()
        }
    }
}
