package velrato.android.common.presentation.progress.detail.model.graph

import velrato.android.common.data.unit.Timestamp

/**
 * Contains a specific timeframe for the progress graph
 */
class TimeFrame(
        val name: String,
        val startTimestamp: Timestamp,
        val sinceTimeAgo: String
)
