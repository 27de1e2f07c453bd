/*
 * Shows each DeviceItem's name in a row layout and passes a tapped row's item to the Listener.
 * Rows are reused by keeping a holder in the view's tag.
 */
package velrato.android.virtuagym.presentation.widget.dialog.bleScanner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import velrato.android.virtuagym.pro.sportgooi.R

class BLEDeviceScannerResultsAdapter(context: Context, resourceId: Int, deviceItems: List<DeviceItem>, val listener: Listener) : ArrayAdapter<DeviceItem>(context, resourceId, deviceItems) {
    inner class DeviceItemViewHolder(val itemView: View)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val deviceListItem: DeviceItem? = getItem(position)
        val deviceViewHolder: DeviceItemViewHolder

        /**
         * A recycled row already carries its holder in the tag, which is set when the row is first
         * inflated.
         */
        deviceViewHolder = if (convertView == null) {
            val convertView1 = LayoutInflater.from(parent.context).inflate(R.layout.dialog_devices_scanner_item, parent, false)
            val deviceViewHolder = DeviceItemViewHolder(convertView1)
            convertView1.tag = deviceViewHolder
            deviceViewHolder
        } else {
            convertView.tag as DeviceItemViewHolder
        }
        /**
         * The item is assumed non-null. The click listener is set again on every bind, so a reused
         * row reports its current item.
         */
        deviceListItem!!.let { deviceItem ->
            deviceViewHolder.itemView.findViewById<TextView>(R.id.device_name).text = deviceItem.name
            deviceViewHolder.itemView.setOnClickListener { listener.onDeviceSelected(deviceItem) }
        }
        return deviceViewHolder.itemView
    }

    /**
     * Implemented by the dialog's caller to receive the device the user tapped.
     */
    interface Listener {
        fun onDeviceSelected(deviceItem: DeviceItem)
    }
}
