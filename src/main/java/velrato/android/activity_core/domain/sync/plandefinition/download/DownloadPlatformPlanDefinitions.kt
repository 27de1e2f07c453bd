/*
 * Downloads the platform-wide plan definitions, stores them, and reports the outcome to the Rx
 * subscriber. It follows the same blocking pattern as the club download.
 */
package velrato.android.activity_core.domain.sync.plandefinition.download

import velrato.android.activity_core.domain.api.plandefinition.requester.PlanDefinitionRequester
import velrato.android.activity_core.domain.api.plandefinition.requester.PlanDefinitionRequesterGetPlatformClosure2
import velrato.android.activity_core.domain.sync.plandefinition.InsertOrDeletePlanDefinitions
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

/**
 * This is a Single source: call() does all its work before returning and signals the subscriber
 * exactly once, through either the success handler or the error handler.
 */
class DownloadPlatformPlanDefinitions @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject
    internal lateinit var planDefinitionRequester: PlanDefinitionRequester

    @Inject
    internal lateinit var insertOrDeletePlanDefinitions: InsertOrDeletePlanDefinitions

    override fun call(subscriber: SingleSubscriber<in Long>) {
        runBlocking {
            try {
                // The request runs on Dispatchers.IO while runBlocking waits, and its result goes
                // straight to storage.
                insertOrDeletePlanDefinitions.execute(
                        withContext(Dispatchers.IO, PlanDefinitionRequesterGetPlatformClosure2(planDefinitionRequester)))
                // The PLAN_DEFINITION timestamp is updated only when both the download and the
                // storage succeed.
                CommonOnSuccessUpdateSyncTimestamp(subscriber, "platform plan definitions downloaded",
                        CommonSyncTimestampTracker.Options.PLAN_DEFINITION).call()
            } catch (e: Throwable) {
                // Any Throwable reaches the subscriber as a sync error, and the timestamp step is
                // skipped.
                OnSyncError(subscriber).call(e)
            }
        }
    }
}
