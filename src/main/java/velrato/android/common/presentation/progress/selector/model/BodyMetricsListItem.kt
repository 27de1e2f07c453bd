package velrato.android.common.presentation.progress.selector.model

import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.common.presentation.adapter.ListItem

/**
 * Adapter items for each entry of the selectable body metrics list.
 */
data class BodyMetricsListItem(
    val bodyMetricDefinition: BodyMetricDefinition,
    var isSelected: Boolean
) : ListItem {
    /**
     * Type 1 is what the search filter checks before casting to this class.
     */
    override fun getViewType() = 1
    /**
     * All rows share stable id 0.
     */
    override fun getStableId() = 0L
}
