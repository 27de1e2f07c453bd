/*
 * A suspend function object that selects bodymetrics rows whose metricid is null and maps them
 * with the repository's mapper, which is read at call time. Unlike findUnSynced, it adds no
 * deleted condition, so deleted rows without a remote id are returned as well.
 */
package velrato.android.common.domain.db.bodymetric

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import kotlinx.coroutines.CoroutineScope

class BodyMetricRepositoryFindUnSyncedClosure2(
    private val repository: BodyMetricRepository
) : suspend (CoroutineScope) -> List<BodyMetric> {

    override suspend fun invoke(scope: CoroutineScope): List<BodyMetric> {
        return SqlQueryBuilder().apply {
            from("bodymetrics")
            where("metricid")
            isNull()
        }.build().executeQuery().mapCursorWith(repository.mapper)
    }
}
