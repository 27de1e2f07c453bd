/*
 * Loads the current user's body metrics for the progress detail screen, scoped by
 * userDetails.userId. getGraphEntries fetches the metrics of one definition's type within a time
 * frame, saves them in bodyMetrics, then maps them to graph entries. bodyMetricCount reports the
 * size of that last fetch and stays 0 until the first call. getBodyMetric fetches only the latest
 * metric of a type.
 */
package velrato.android.common.presentation.progress.detail.model

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.bodymetric.BodyMetricDataMapper
import velrato.android.common.domain.db.bodymetric.BodyMetricRepository
import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.domain.model.bodymetric.BodyMetricMapper
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.common.presentation.progress.detail.model.graph.GraphDayEntries
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrame
import javax.inject.Inject

class ProgressTrackerDetailInteractor @Inject constructor() {

    @Inject internal lateinit var bodyMetricDefinitionRepository: BodyMetricDefinitionRepository
    @Inject internal lateinit var bodyMetricRepository: BodyMetricRepository
    @Inject internal lateinit var bodyMetricDataMapper: BodyMetricDataMapper
    @Inject internal lateinit var bodyMetricMapper: BodyMetricMapper
    @Inject internal lateinit var userDetails: UserDetails

    /**
     * Nothing in this class fills the buffer.
     */
    val bodyMetricBuffer: MutableList<BodyMetric> = mutableListOf()
    /**
     * Each getGraphEntries call replaces this list rather than adding to it.
     */
    var bodyMetrics: List<BodyMetric> = listOf()

    val bodyMetricCount: Int
        get() {
            return bodyMetrics.size
        }

    suspend fun getGraphEntries(
        bodyMetricDefinition: BodyMetricDefinition,
        timeFrame: TimeFrame
    ): GraphDayEntries {
        // The fetched list is stored before mapping, so bodyMetrics is updated even if
        // toGraphEntries then throws.
        bodyMetrics = bodyMetricRepository.findByTypeWithinTimeFrameForUser(
            metricType = bodyMetricDefinition.type,
            timeFrame = timeFrame,
            userId = userDetails.userId
        )
        return bodyMetricMapper.toGraphEntries(bodyMetrics, bodyMetricDefinition)
    }

    suspend fun getBodyMetric(bodyMetricDefinitionType: String): BodyMetric? {
        // Null when this user has no metric of the type.
        return bodyMetricRepository.findLatestByTypeForUser(metricType = bodyMetricDefinitionType, userId = userDetails.userId)
    }

}
