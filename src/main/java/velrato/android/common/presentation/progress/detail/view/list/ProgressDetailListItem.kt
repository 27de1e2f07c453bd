/*
 * Describes one logged metric row with view type 1; isSelected is its only mutable field.
 */
package velrato.android.common.presentation.progress.detail.view.list

import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.common.presentation.adapter.ListItem

class ProgressDetailListItem(
    val definition: BodyMetricDefinition,
    val bodyMetric: BodyMetric,
    var isSelected: Boolean,
    val editable: Boolean
) : ListItem {
    override fun getViewType() = 1
    /**
     * The metric must have a local id, since a null one throws here.
     */
    override fun getStableId() = bodyMetric.localId!!
}
