/*
 * Captures a time frame, metric type and user id at construction. When invoked, it runs the same
 * query as findByTypeWithinTimeFrameForUser: non-deleted rows of that type and user from the
 * frame's start onward, oldest first. The CoroutineScope argument goes unused.
 */
package velrato.android.common.domain.db.bodymetric

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrame
import kotlinx.coroutines.CoroutineScope

class BodyMetricRepositoryGetByTypeWithinTimeFrameClosure2(
    private val timeFrame: TimeFrame,
    private val metricType: String,
    private val userId: Int,
    private val repository: BodyMetricRepository
) : suspend (CoroutineScope) -> List<BodyMetric> {

    override suspend fun invoke(scope: CoroutineScope): List<BodyMetric> {
        // The frame's start is read when invoke runs, not at construction, and becomes epoch
        // milliseconds for the timestamp comparison.
        val timestamp = timeFrame.startTimestamp.timeInMillis
        return SqlQueryBuilder().apply {
            from("bodymetrics")
            where("type")
            equalTo(metricType)
            and("deleted")
            equalTo(0)
            and("timestamp")
            greaterThanOrEqual(timestamp)
            and("user_id")
            equalTo(userId)
            orderBy("timestamp" + " ASC")
        }.build().executeQuery().mapCursorWith(repository.mapper)
    }
}
