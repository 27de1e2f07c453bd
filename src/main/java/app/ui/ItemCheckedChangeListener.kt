/*
 * Routes checkbox changes from four list adapters to their listeners through a single
 * CompoundButton.OnCheckedChangeListener. Each constructor stores a mode and two objects.
 * onCheckedChanged casts them back by mode and calls the matching setChecked extension, which
 * passes the item and its new state to the adapter's listener. The progress-detail extension also
 * stores the state on the item, and the body-metrics extension disables the checkbox first.
 */
package app.ui

import android.widget.CompoundButton
import androidx.appcompat.R
import velrato.android.common.presentation.progress.detail.view.list.ProgressDetailListItem
import velrato.android.common.presentation.progress.detail.view.list.ProgressDetailListItemDelegateAdapter
import velrato.android.common.presentation.progress.selector.view.BodyMetricsItemDelegateAdapter
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox
import velrato.android.features.habits.presentation.screen.settings.overview.view.HabitSettingsAdapter
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.view.ConnectionDeviceItemDelegateAdapter

/**
 * isSelected is set before the listener is called, so onItemClicked sees the new state. The
 * checked value is not passed in any other way.
 */
internal fun ProgressDetailListItem.setChecked(isChecked: Boolean, adapter: ProgressDetailListItemDelegateAdapter) {
    isSelected = isChecked
    adapter.listener_.onItemClicked(this)
}

internal fun BodyMetricsItemDelegateAdapter.ViewHolder.setChecked(isChecked: Boolean, adapter: BodyMetricsItemDelegateAdapter) {
    // The checkbox is disabled before the listener is told about the change
    itemView.findViewById<BrandAwareCheckBox>(R.id.checkbox).isEnabled = false
    adapter.listener.onItemCheckedChanged(item, isChecked)
}

internal fun HabitSettingsAdapter.ViewHolder.setChecked(isChecked: Boolean, adapter: HabitSettingsAdapter) {
    adapter.listener.onItemToggled(this.item, isChecked)
}

internal fun ConnectionDeviceItemDelegateAdapter.ViewHolder.setChecked(
    isChecked: Boolean,
    adapter: ConnectionDeviceItemDelegateAdapter,
) {
    adapter.listener.onEnabledChanged(this.item, isChecked)
}

/**
 * first and second keep the constructor arguments in the order given, which differs by mode: modes
 * 0 and 1 store the item or holder first, while modes 2 and 3 store the adapter first.
 */
class ItemCheckedChangeListener : CompoundButton.OnCheckedChangeListener {
    val mode: Int
    val first: Any
    val second: Any

    constructor(item: ProgressDetailListItem, delegateAdapter: ProgressDetailListItemDelegateAdapter) {
        mode = 0
        first = item
        second = delegateAdapter
    }

    constructor(viewHolder: BodyMetricsItemDelegateAdapter.ViewHolder, adapter: BodyMetricsItemDelegateAdapter) {
        mode = 1
        first = viewHolder
        second = adapter
    }

    constructor(adapter: HabitSettingsAdapter, viewHolder: HabitSettingsAdapter.ViewHolder) {
        mode = 2
        first = adapter
        second = viewHolder
    }

    constructor(delegateAdapter: ConnectionDeviceItemDelegateAdapter, viewHolder: ConnectionDeviceItemDelegateAdapter.ViewHolder) {
        mode = 3
        first = delegateAdapter
        second = viewHolder
    }

    /**
     * The button argument is not used. Each branch's casts must match the order its constructor
     * stored, or a ClassCastException is thrown. The else branch covers mode 3.
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> (first as ProgressDetailListItem).setChecked(isChecked, second as ProgressDetailListItemDelegateAdapter)
            1 -> (first as BodyMetricsItemDelegateAdapter.ViewHolder).setChecked(isChecked, second as BodyMetricsItemDelegateAdapter)
            2 -> (second as HabitSettingsAdapter.ViewHolder).setChecked(isChecked, first as HabitSettingsAdapter)
            else -> (second as ConnectionDeviceItemDelegateAdapter.ViewHolder).setChecked(isChecked, first as ConnectionDeviceItemDelegateAdapter)
        }
    }
}
