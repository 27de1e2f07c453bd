/*
 * Downloads this club's plan definitions, stores them, and then reports to the Rx subscriber. The
 * request closure runs on Dispatchers.IO, and its result goes straight to
 * InsertOrDeletePlanDefinitions. The PLAN_DEFINITION_CLUB timestamp handler runs only after that
 * storage call returns.
 */
package velrato.android.activity_core.domain.sync.plandefinition.download

import velrato.android.activity_core.domain.api.plandefinition.requester.PlanDefinitionRequester
import velrato.android.activity_core.domain.api.plandefinition.requester.PlanDefinitionRequesterGetClubClosure2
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
 * Sync this club's plan definitions from the backend
 */
class DownloadClubPlanDefinitions @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject
    internal lateinit var planDefinitionRequester: PlanDefinitionRequester

    @Inject
    internal lateinit var insertOrDeletePlanDefinitions: InsertOrDeletePlanDefinitions

    override fun call(subscriber: SingleSubscriber<in Long>) {
        // runBlocking holds the subscribing thread until the download and storage are done, so the
        // Single cannot complete before the data is written.
        runBlocking {
            try {
                insertOrDeletePlanDefinitions.execute(
                        withContext(Dispatchers.IO, PlanDefinitionRequesterGetClubClosure2(planDefinitionRequester)))
                // This step is skipped whenever the request or the storage throws, because the
                // exception jumps straight to the catch block.
                CommonOnSuccessUpdateSyncTimestamp(subscriber, "club plan definitions sync task finished",
                        CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB).call()
            } catch (e: Throwable) {
                // Any Throwable from the request, the storage or the success handler reaches the
                // subscriber as a sync error.
                OnSyncError(subscriber).call(e)
            }
        }
    }
}
