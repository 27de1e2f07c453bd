/*
 * Fetches the plan definitions the user has used, flags each one as deleted, and inserts only
 * those whose remote id has no local match. It then records the sync timestamp for the
 * PLAN_DEFINITION_USED option. It acts as the subscribe action of an rx Single of Long, blocks the
 * subscribing thread through runBlocking, and sends any failure to OnSyncError.
 */
package velrato.android.activity_core.domain.sync.plandefinition.download

import velrato.android.activity_core.domain.api.plandefinition.requester.PlanDefinitionRequester
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionDataMapper
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.activity_core.domain.db.plandefinition.operation.InsertPlanDefinitions
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.extensions.awaitSingle
import velrato.android.common.extensions.forEachParallel
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

class DownloadUserUsedPlanDefinitions @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject
    lateinit var planDefinitionDataMapper: PlanDefinitionDataMapper

    @Inject
    lateinit var planDefinitionRequester: PlanDefinitionRequester

    @Inject
    lateinit var planDefinitionRepository: PlanDefinitionRepository

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        runBlocking {
            try {
                // 1. Fetch the used plan definitions from the backend
                val usedNarrows = planDefinitionRequester.getUsed()
                // 2. Insert them all
                usedNarrows.forEachParallel { usedNarrow ->

                    // 2.2 Mark them all as deleted
                    usedNarrow.deleted = true

                    // 2.3 Only do insertion, when it doesnt already exist
                    val insertedPlanDefinition = planDefinitionRepository.findByPlanId(usedNarrow.remoteId!!).awaitSingle()
                    // The lookup above forces remoteId to be non-null, so an item without one
                    // throws and ends in the catch block. A definition that is already stored is
                    // left unchanged and keeps its own deleted value.
                    if (insertedPlanDefinition == null) {
                        // Each new item is inserted on its own, as a one-element list.
                        InsertPlanDefinitions(listOf(usedNarrow)).asSingle().awaitSingle()
                    }
                }

                CommonOnSuccessUpdateSyncTimestamp(singleSubscriber, "user used plan definitions downloaded", CommonSyncTimestampTracker.Options.PLAN_DEFINITION_USED).call()
            } catch (throwable: Throwable) {
                OnSyncError(singleSubscriber).call(throwable)
            }
        }
    }
}
