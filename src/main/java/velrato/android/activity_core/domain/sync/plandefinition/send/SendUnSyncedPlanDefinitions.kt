/*
 * The second step of SendAllUserPlanDefinitions. It selects rows that are dirty, not marked
 * deleted and without a remote plan id, and loads each with its activities. It then passes each
 * one to the sender's sendAsNew, which stores the id the server returns. runBlocking keeps the
 * subscriber call synchronous, so the subscribing thread waits until every plan has been tried.
 */
package velrato.android.activity_core.domain.sync.plandefinition.send

import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionTable
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.extensions.awaitSingle
import javax.inject.Inject

/**
 * Sends the plan definitions the user made that the server does not have yet (no remote id).
 */
class SendUnSyncedPlanDefinitions @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject lateinit var repository: PlanDefinitionRepository

    /** Set by [SendAllUserPlanDefinitions] before this runs. */
    lateinit var sender: SendAsNewPlanDefinitions

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        runBlocking {
            try {
                val query = SqlQueryBuilder()
                    .selectAll()
                    .from(PlanDefinitionTable.TABLE_NAME)
                    .where(PlanDefinitionTable.COLUMN_DIRTY).equalTo(1)
                    .and(PlanDefinitionTable.COLUMN_DELETED).equalTo(0)
                    .and(PlanDefinitionTable.COLUMN_PLAN_ID).isNull()
                    .build()
                // The result of sendAsNew is ignored. A plan the server rejects keeps dirty set
                // and no plan id, so it is sent again next run, and this step still reports
                // success.
                for (plan in repository.findPlansWithActivities(query).awaitSingle()) {
                    sender.sendAsNew(plan)
                }
                OnSuccessLogTime<Any?>(singleSubscriber, "unsynced plan definitions sent").call()
            } catch (e: Throwable) {
                // An exception from one plan ends the loop, and the plans after it wait for the
                // next run.
                OnSyncError(singleSubscriber).call(e)
            }
        }
    }
}
