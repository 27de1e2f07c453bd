package velrato.android.common.presentation.progress.selector.model

import velrato.android.common.presentation.adapter.ListItem

/**
 * Adapter items to improve how the body metrics selectable list is rendered.
 */
data class BodyMetricsDecorationItem(
    val bodyMetricsViewType: Int
) : ListItem {
    /**
     * The view type is whatever the caller passes, so one class serves both decoration rows.
     */
    override fun getViewType() = bodyMetricsViewType
    /**
     * Every decoration item reports the same stable id 0.
     */
    override fun getStableId() = 0L
}
