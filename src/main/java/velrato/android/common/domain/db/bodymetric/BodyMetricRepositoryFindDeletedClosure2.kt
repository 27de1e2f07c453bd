/*
 * Runs the same query as findDeleted, packaged as a suspend function object whose CoroutineScope
 * argument goes unused. It selects rows with deleted = 1 and a non-null metricid and maps them
 * with the repository's mapper.
 */
package velrato.android.common.domain.db.bodymetric

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import kotlinx.coroutines.CoroutineScope

class BodyMetricRepositoryFindDeletedClosure2(
    private val repository: BodyMetricRepository
) : suspend (CoroutineScope) -> List<BodyMetric> {

    override suspend fun invoke(scope: CoroutineScope): List<BodyMetric> {
        return SqlQueryBuilder().apply {
            from("bodymetrics")
            where("deleted")
            equalTo(1)
            and("metricid")
            isNotNull()
        }.build().executeQuery().mapCursorWith(repository.mapper)
    }
}
