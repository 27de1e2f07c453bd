/*
 * Writes each plan instance into plan_instance as an insert-or-replace, handling one item per
 * runStatement call. An invalid item is logged with its remote and plan remote ids, is not
 * written, and counts as 0. An item with only a remote id is first looked up by plan_inst_id so
 * that its stored _id goes into the insert. After a successful write the new row id is stored back
 * on the passed object as localId, and the item counts as 1.
 */
package velrato.android.activity_core.domain.db.planinstance.operation

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.activity_core.domain.model.planinstance.PlanInstanceMapper
import velrato.android.activity_core.injection.component.DaggerActivityCoreDatabaseOperationComponent
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.injection.CommonInjector
import velrato.android.logging.Logger
import javax.inject.Inject

class InsertPlanInstances(
    planInstances: List<PlanInstance>
) : AsyncDatabaseListTransaction<PlanInstance>(planInstances) {

    @Inject
    lateinit var planInstanceMapper : PlanInstanceMapper

    /**
     * Injection runs in the constructor so that planInstanceMapper is set before runStatement uses
     * it, which requires CommonInjector's application component to exist at construction.
     */
    init {
        DaggerActivityCoreDatabaseOperationComponent
            .builder()
            .applicationComponent(CommonInjector.getApplicationComponent())
            .build()
            .inject(this)
    }

    override fun runStatement(planInstance: PlanInstance): Int {
        if (!planInstance.isValid()) {
            Logger.logWithTag("${planInstance.remoteId}", "Remote id")
            Logger.logWithTag("${planInstance.remotePlanDefinitionId}", "Plan remote id")
            Logger.logMessage("Invalid Plan Instance")
            return 0
        }

        val values: ContentValues = planInstanceMapper.toContentValues(planInstance)
        if (planInstance.localId == null && planInstance.remoteId != null) {
            // Check if remote id already exists in database and get local id
            val queryBuilder = SqlQueryBuilder()
            queryBuilder.selectColumns("_id");
            queryBuilder.from("plan_instance");
            queryBuilder.where("plan_inst_id").equalTo(planInstance.remoteId!!);
            queryBuilder.limit(1);
            val query = queryBuilder.build();
            val c = database.rawQuery(query.query, null)
            val localId = if (c.moveToFirst()) c.getLong(c.getColumnIndex("_id")) else null
            c.close()
            if (localId != null) {
                values.put("_id", localId)
            }
        }

        // With CONFLICT_REPLACE, a row that violates a constraint against these values is removed
        // first and the new row is then inserted, instead of the insert failing.
        val id = database.insertWithOnConflict(
            "plan_instance",
            null,
            values,
            SQLiteDatabase.CONFLICT_REPLACE)

        // insertWithOnConflict returns -1 on failure, so only a positive row id is copied back and
        // counted.
        if (id > 0) {
            planInstance.localId = id
        }

        return if (id > 0) 1 else 0
    }
}
