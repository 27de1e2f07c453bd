/*
 * Reads plan instances from the plan_instance table, building each query with SqlQueryBuilder and
 * mapping rows to PlanInstance through the injected mapper. The three sync queries split rows by
 * remote id and flags: dirty rows without a remote id that have a remote plan definition, deleted
 * rows with a remote id, and dirty, non-deleted rows with a remote id. These three run through the
 * inherited queryEntities on the calling thread, while the lookup by local id moves to the IO
 * dispatcher and maps the cursor directly.
 */
package velrato.android.activity_core.domain.db.planinstance

import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.activity_core.domain.model.planinstance.PlanInstanceMapper
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapWith
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlanInstanceRepository @Inject constructor() : Repository<PlanInstance>() {

    /**
     * PlanInstanceRepositoryFindDeletedClosure2 reads this mapper from outside, so it has to be
     * injected before either class queries.
     */
    @Inject
    lateinit var mapper: PlanInstanceMapper

    /**
     * Returns all plan instances that have been assigned by a plan definition
     */
    fun findDirtyPlanInstancesWithDefinition(): List<PlanInstance> {
        // The deleted flag is not filtered here, so dirty rows that are marked deleted are also
        // returned.
        val query = SqlQueryBuilder()
            .from(PlanInstanceTable.TABLE_NAME)
            .where(PlanInstanceTable.REMOTE_ID)
            .isNull()
            .and(PlanInstanceTable.REMOTE_PLAN_DEFINITION_ID)
            .isNotNull()
            .and(PlanInstanceTable.DIRTY_COLUMN_NAME)
            .equalTo(1)
            .build()
        return queryEntities(query.query, mapper)
    }

    /**
     * Returns the plan instances deleted locally that the server knows (they have a remote id),
     * so their deletion still has to be sent.
     */
    fun findDeleted(): List<PlanInstance> {
        // The dirty flag is not filtered, so every deleted row with a remote id is returned,
        // whether or not it changed since it was marked.
        val query = SqlQueryBuilder()
            .from(PlanInstanceTable.TABLE_NAME)
            .where(PlanInstanceTable.DELETED)
            .equalTo(1)
            .and(PlanInstanceTable.REMOTE_ID)
            .isNotNull()
            .build()
        return queryEntities(query.query, mapper)
    }

    /**
     * Returns all plan instances that have been edited
     */
    fun findDirtyActivePlanInstances(): List<PlanInstance> {
        // Rows need a remote id, deleted 0 and dirty 1, so the rows that
        // PlanInstanceDurationInteractor updates match once they have a remote id.
        val query = SqlQueryBuilder()
            .from(PlanInstanceTable.TABLE_NAME)
            .where(PlanInstanceTable.DELETED)
            .equalTo(0)
            .and(PlanInstanceTable.REMOTE_ID)
            .isNotNull()
            .and(PlanInstanceTable.DIRTY_COLUMN_NAME)
            .equalTo(1)
            .build()
        return queryEntities(query.query, mapper)
    }

    suspend fun findPlanInstanceByLocalId(localId: Long): List<PlanInstance> {
        // The list is empty when no row has the id, which is the case
        // PlanInstanceDurationInteractor checks first.
        return withContext(Dispatchers.IO) {
            val query = SqlQueryBuilder().apply {
                from(PlanInstanceTable.TABLE_NAME)
                where(PlanInstanceTable.LOCAL_ID)
                equalTo(localId)
            }.build()

            val cursor = query.executeQuery()
            cursor.mapWith(mapper)
        }
    }
}
