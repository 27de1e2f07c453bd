/*
 * Copies a plan instance's remote id onto every activity row linked to it by local plan instance
 * id and flags those rows dirty.
 */
package velrato.android.activity_core.domain.db.activity.operation

import android.content.ContentValues

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class SetRemotePlanInstanceId(private val planInstance: PlanInstance,
                              private val planInstanceRemoteId: Long)
    : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        val activitiesForPlanInstanceContentValues = ContentValues()
        activitiesForPlanInstanceContentValues.put(ActivityTable.planInstId, planInstanceRemoteId)
        activitiesForPlanInstanceContentValues.put(ActivityTable.dirty, 1)

        // localId is read once so the where clause and its argument use the same value.
        val localId = planInstance.localId
        // Returns the rows updated; unlike the mark operations, modified is not stamped here.
        return database.update("actinst",
            activitiesForPlanInstanceContentValues,
            entityIdWhereClause(ActivityTable.planInstLocalId, localId),
            longArgs(localId))
    }
}
