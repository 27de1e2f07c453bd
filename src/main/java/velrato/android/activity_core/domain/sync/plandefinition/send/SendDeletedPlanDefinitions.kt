/*
 * The first step of SendAllUserPlanDefinitions. It blocks the calling thread in runBlocking and
 * loads every row with the deleted flag set. For rows with a remote id it sends a DELETE request,
 * and it drops a row locally only when that request succeeded or when the plan never had a remote
 * id. Its requester and data mapper are the ones SendAllUserPlanDefinitions hands to the senders
 * of the later steps.
 */
package velrato.android.activity_core.domain.sync.plandefinition.send

import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import velrato.android.activity_core.domain.api.plandefinition.request.platform.PlanDefinitionApiRequestDelete
import velrato.android.activity_core.domain.api.plandefinition.requester.PlanDefinitionRequester
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionDataMapper
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionTable
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.extensions.awaitSingle
import javax.inject.Inject

/**
 * Deletes on the server the plan definitions the user deleted locally (they are kept, marked
 * deleted, until then) and then removes them locally.
 */
class SendDeletedPlanDefinitions @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject lateinit var repository: PlanDefinitionRepository
    /**
     * SendAllUserPlanDefinitions reads this field and the data mapper below, so both must be
     * injected before that class's call runs.
     */
    @Inject lateinit var planDefinitionRequester: PlanDefinitionRequester
    @Inject lateinit var planDefinitionDataMapper: PlanDefinitionDataMapper

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        runBlocking {
            try {
                val query = SqlQueryBuilder()
                    .selectAll()
                    .from(PlanDefinitionTable.TABLE_NAME)
                    .where(PlanDefinitionTable.COLUMN_DELETED).equalTo(1)
                    .build()
                val deleted = repository.mapToPlanDefinitions(query).awaitSingle()
                // Example: take three deleted rows, one with no remote id, one whose DELETE
                // succeeds and one whose DELETE fails. The first two are deleted locally. The
                // third stays marked deleted and is tried again the next time this runs.
                for (plan in deleted) {
                    // Plans the server never had are only removed locally.
                    val removed = plan.remoteId == null ||
                        planDefinitionRequester.sendRequest(PlanDefinitionApiRequestDelete(plan)).awaitSingle().isSuccess
                    if (removed) {
                        planDefinitionDataMapper.deleteByLocalIds(listOf(plan))
                    }
                }
                // A failed DELETE still counts as success for this step. Only a thrown exception
                // reaches OnSyncError, and that error ends the concat in
                // SendAllUserPlanDefinitions, so the later steps then do not run.
                OnSuccessLogTime<Any?>(singleSubscriber, "deleted plan definitions sent").call()
            } catch (e: Throwable) {
                OnSyncError(singleSubscriber).call(e)
            }
        }
    }
}
