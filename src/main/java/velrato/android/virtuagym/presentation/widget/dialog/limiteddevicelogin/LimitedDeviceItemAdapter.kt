/*
 * Binds a list of InstallAvailableForSwapJsonModel entries to RecyclerView rows, and each row
 * shows a device name. Tapping a row reports that entry to the listener passed in. ListAdapter
 * diffs each submitted list with LimitedDeviceItemDiffCallback. onCreateViewHolder inflates a row,
 * and onBindViewHolder hands it to setData with the item at that position.
 */
package velrato.android.virtuagym.presentation.widget.dialog.limiteddevicelogin

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.domain.api.access.limiteddevice.InstallAvailableForSwapJsonModel
import velrato.android.common.extensions.inflate
import velrato.android.virtuagym.pro.sportgooi.R

class LimitedDeviceItemAdapter(
        private val itemClickListener: LimitedDeviceItemPickerDialog.OnListItemClickedListener
) : ListAdapter<InstallAvailableForSwapJsonModel, RecyclerView.ViewHolder>(LimitedDeviceItemDiffCallback()) {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        companion object {
            const val viewType: Int = 0
        }
    }

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
    ) {
        (holder as LimitedDeviceItemAdapter.ViewHolder).itemView.setData(getItem(position), itemClickListener)
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.list_item_limited_device))
    }

    private fun View.setData(
            device: InstallAvailableForSwapJsonModel,
            itemClickListener: LimitedDeviceItemPickerDialog.OnListItemClickedListener
    ) {
        findViewById<TextView>(R.id.device_name).text = device.deviceName
        // The lambda captures the device bound at this moment, so a row that is rebound later
        // reports its new item.
        setOnClickListener { itemClickListener.onItemClicked(device) }
    }
}
