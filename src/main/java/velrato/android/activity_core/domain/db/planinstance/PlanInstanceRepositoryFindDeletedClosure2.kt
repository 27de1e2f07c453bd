/*
 * Suspending function object that returns the plan instances with deleted 1, a remote id and dirty
 * 1, mapped through the repository's mapper. Unlike the repository's findDeleted, it also requires
 * the dirty flag. The scope argument is not read, and the query runs on whatever dispatcher
 * invokes it.
 */
package velrato.android.activity_core.domain.db.planinstance

import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapWith
import kotlinx.coroutines.CoroutineScope

class PlanInstanceRepositoryFindDeletedClosure2(
    private val repository: PlanInstanceRepository
) : suspend (CoroutineScope) -> List<PlanInstance> {

    override suspend fun invoke(scope: CoroutineScope): List<PlanInstance> {
        val query = SqlQueryBuilder()
            .from(PlanInstanceTable.TABLE_NAME)
            .where(PlanInstanceTable.DELETED)
            .equalTo(1)
            .and(PlanInstanceTable.REMOTE_ID)
            .isNotNull()
            .and(PlanInstanceTable.DIRTY_COLUMN_NAME)
            .equalTo(1)
            .build()

        val cursor = query.executeQuery()
        // The mapper is a lateinit property of the repository, so calling this before injection
        // throws UninitializedPropertyAccessException.
        return cursor.mapWith(repository.mapper)
    }
}
