/*
 * Holds what the graph row binds: the metric definition, the newest logged metric or null, the
 * metrics that chart taps index into, the plotted day entries, an edit flag and the time frame.
 */
package velrato.android.common.presentation.progress.detail.view.list

import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.progress.detail.model.graph.GraphDayEntries
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrame

class ProgressDetailGraphItem(
    val definition: BodyMetricDefinition,
    val latestLoggedBodyMetric: BodyMetric?,
    val bodyMetrics: List<BodyMetric>,
    val graphDayEntries: GraphDayEntries,
    val isEditable: Boolean,
    val timeFrame: TimeFrame
) : ListItem {
    override fun getViewType() = 0
    /**
     * A fixed id, so the graph row keeps the same identity across list updates.
     */
    override fun getStableId() = -1L
}
