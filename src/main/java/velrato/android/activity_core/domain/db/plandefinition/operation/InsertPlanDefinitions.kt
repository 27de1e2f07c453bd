/*
 * Saves plan definitions together with their activity instances. For each definition, the plan row
 * is inserted or updated by remote planid, and its local _id is resolved and written back onto the
 * definition. Its untimestamped activity rows are then cleared, and one activity row is inserted
 * per activity of each day. Injection runs in the constructor, so the mappers are ready before any
 * statement runs.
 */
package velrato.android.activity_core.domain.db.plandefinition.operation

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinitionMapper
import velrato.android.activity_core.injection.component.DaggerActivityCoreDatabaseOperationComponent
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.injection.CommonInjector
import javax.inject.Inject

class InsertPlanDefinitions(planDefinitions: List<PlanDefinition>) : AsyncDatabaseListTransaction<PlanDefinition>(planDefinitions) {

    @Inject
    lateinit var planDefinitionMapper: PlanDefinitionMapper

    @Inject
    lateinit var activityMapper: ActivityMapper

    init {
        val component = DaggerActivityCoreDatabaseOperationComponent.builder()
                .applicationComponent(CommonInjector.getApplicationComponent())
                .build()
        component.inject(this)
    }

    override fun runStatement(definition: PlanDefinition): Int {
        val localId: Long
        // With neither id set, the plan is new and goes straight to insert; any definition with an
        // id is first tried as an update by remoteId.
        if (definition.localId == null && definition.remoteId == null) {
            localId = insertPlan(definition)
        } else {
            val rowsAffected = database.update("plan", planDefinitionMapper.toContentValues(definition), "planid = ? AND planid IS NOT NULL", arrayOf(definition.remoteId.toString()))
            if (rowsAffected > 0) {
                // update returns only a count, so the updated row is queried again to read its
                // local _id.
                val entityQuery = SqlQueryBuilder()
                        .selectColumns("_id")
                        .from("plan")
                        .where("planid")
                        .equalTo(definition.remoteId!!)
                        .limit(1)
                        .build()
                val entityCursor = database.rawQuery(entityQuery.query, null)
                entityCursor.moveToFirst()
                localId = entityCursor.getLong(entityCursor.getColumnIndex("_id"))
                entityCursor.close()
            } else {
                // When the update changes no row, for instance because no plan has that remoteId,
                // the definition is inserted as a new row instead.
                localId = insertPlan(definition)
            }
        }
        // Only a positive id counts as a saved parent; otherwise no activity rows are touched and
        // 0 is returned.
        if (localId > 0) {
            definition.localId = localId
            // Delete old activity children that have no timestamp
            val oldActInstsWhereClause = StringBuilder()
            oldActInstsWhereClause.append(ActivityTable.planDefinitionLocalId).append(" = ? AND ").append(ActivityTable.planDefinitionLocalId).append(" IS NOT NULL AND ")
            oldActInstsWhereClause.append(ActivityTable.timestamp).append(" IS NULL")
            // Clearing the untimestamped children before reinserting keeps a re-saved plan from
            // duplicating them, while activity rows with a timestamp survive.
            database.delete("actinst", oldActInstsWhereClause.toString(), arrayOf(definition.localId.toString()))

            // Store the hierarchy tree if we could correctly save the parent
            val activityInstances = definition.daysWithActivities
            val count = activityInstances.size
            for (i in 0..(count - 1)) {
                val dayActivities = activityInstances.get(i)
                for (j in dayActivities.indices) {
                    val values = activityMapper.toContentValues(dayActivities.get(j))
                    values.put(ActivityTable.planDefinitionLocalId, definition.localId)
                    values.put(ActivityTable.planId, definition.remoteId)
                    // The outer list index becomes the day id: activities in the third inner list
                    // get dayId 2.
                    values.put(ActivityTable.dayId, i)
                    database.insert("actinst", null, values)
                }
            }
        }

        // A definition yields 1 when its plan row was saved, so the result counts the saved plan,
        // not its activity rows.
        return if (localId > 0) 1 else 0
    }

    private fun insertPlan(pair: PlanDefinition): Long {
        return database.insert("plan", null, planDefinitionMapper.toContentValues(pair))
    }
}
