package velrato.android.common.presentation.progress.detail.model.graph

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.bodymetric.BodyMetricRepository
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition
import javax.inject.Inject

/**
 * Helper class that keeps the timeframes for the currently displayed graph and the selected one.
 * The 'all' timeframe ('since the beginning') starts at the user's first measurement of the body metric.
 */
class TimeFrameSelector @Inject constructor() {

    @Inject lateinit var timeframeFactory: TimeFrameFactory
    @Inject lateinit var bodyMetricRepository: BodyMetricRepository
    @Inject lateinit var userDetails: UserDetails

    var timeFrames: MutableList<TimeFrame> = ArrayList()

    private suspend fun generateTimeFrame(type: String): TimeFrame {
        val bodyMetric = bodyMetricRepository.findFirstByTypeForUser(type, userDetails.userId)

        // With no measurement for this type the frame starts now, so it holds no past entries.
        val firstMeasurementTimestamp = bodyMetric?.timestamp ?: Timestamp.now()
        val allTimeFrame = timeframeFactory.createAllTimeFrame()
        return TimeFrame(allTimeFrame.name, firstMeasurementTimestamp, allTimeFrame.sinceTimeAgo)
    }

    /**
     * Generate the timeframes that are most relevant for the chart to be displayed within
     */
    suspend fun generateTimeFramesForType(bodyMetricDefinition: BodyMetricDefinition): List<TimeFrame> {
        // always add 'all time'
        val allTimeFrame = generateTimeFrame(bodyMetricDefinition.type)

        val newTimeFrames = ArrayList<TimeFrame>()
        // Keeps up to the first three existing frames and drops any older 'all' frame (subList(0, 3)
        // threw while fewer than three frames existed, as on every first call).
        newTimeFrames.addAll(timeFrames.take(3).filter { it.name != allTimeFrame.name })
        newTimeFrames.add(allTimeFrame)

        // The list is swapped out rather than edited, so callers holding the old list keep seeing
        // it unchanged.
        timeFrames = newTimeFrames

        return newTimeFrames
    }

    val selectedTimeFrame: TimeFrame
        // With an empty list this throws, since the fallback index is still 0.
        get() = timeFrames[selectedPeriodIndex]

    val selectedPeriodIndex: Int
        get() {
        // The stored index is shared across all body metrics, not kept per metric.
        var index = VelratoAppBase.prefs.getInt("usersettings.selected_period", -1)

        // A missing or out-of-range index falls back to the last frame, which is 'all' once frames
        // are generated; with no frames it is 0.
        if (index < 0 || index >= timeFrames.size) {
            index = Math.max(0, timeFrames.size - 1)
        }

        return index
    }

    val timeFrameNames: List<String>
        get() = timeFrames.map { timeFrame -> timeFrame.name }

    fun setSelectedPeriod(index: Int) {
        // Out-of-range indexes are ignored so the stored selection always fits the current frame
        // list.
        if (index in 0 until timeFrames.size) {
            VelratoAppBase.prefs.putInt("usersettings.selected_period", index)
        }
    }
}
