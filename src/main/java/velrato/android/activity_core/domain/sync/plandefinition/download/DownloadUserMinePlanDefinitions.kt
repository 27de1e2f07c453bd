/*
 * Downloads the user's own plan definitions and hands them to InsertOrDeletePlanDefinitions,
 * acting as the subscribe action of an rx Single of Long. Because the work runs inside
 * runBlocking, the subscribing thread waits until both the fetch and the local update finish.
 */
package velrato.android.activity_core.domain.sync.plandefinition.download

import velrato.android.activity_core.domain.api.plandefinition.requester.PlanDefinitionRequester
import velrato.android.activity_core.domain.sync.plandefinition.InsertOrDeletePlanDefinitions
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

class DownloadUserMinePlanDefinitions @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject
    lateinit var requester: PlanDefinitionRequester

    @Inject
    lateinit var insertOrDeletePlanDefinitions: InsertOrDeletePlanDefinitions

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        runBlocking {
            try {
                val mine = requester.getMine()
                // This runs only after the fetch has returned. An exception here or in the fetch
                // skips the success log and goes to OnSyncError.
                insertOrDeletePlanDefinitions.execute(mine)

                OnSuccessLogTime<Any?>(singleSubscriber, "user own plan definitions downloaded").call()
            } catch (throwable: Throwable) {
                OnSyncError(singleSubscriber).call(throwable)
            }
        }
    }
}
