/*
 * Feeds scanned device items into a RecyclerView. Each row shows an image resource and a text
 * resource taken from the item's zallaFenDevice. A click passes the bound item to the single
 * listener that was supplied to the adapter and shared by every holder.
 */
package velrato.android.features.zallafen.presentation.deviceconnection

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.createItemCallback
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.setSafeClickListener
import velrato.android.features.zallafen.databinding.ViewHolderConnectionScanningItemBinding
import velrato.android.virtuagym.pro.sportgooi.R

class DeviceConnectionListAdapter(
    val listener: ViewHolder.Listener
) : ListAdapter<DeviceConnectionBottomSheetFragment.DeviceListItem, DeviceConnectionListAdapter.ViewHolder>(
    createItemCallback({ oldItem, newItem ->
        oldItem.device.name == newItem.device.name
    })
) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The item is stored on the holder so the click lambda reads the item bound most recently,
        // not one from an earlier position.
        holder.item = item

        holder.binding.image.setImageResource(item.zallaFenDevice.goalSteps)
        holder.binding.name.setText(holder.item.zallaFenDevice.firmwareVersion)

        holder.binding.root.setSafeClickListener {
            holder.listener.onDeviceClick(holder.item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflate(R.layout.view_holder_connection_scanning_item)
        return ViewHolder(
            view,
            listener
        )
    }

    class ViewHolder(
        view: View,
        val listener: Listener
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Set in onBindViewHolder; reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var item: DeviceConnectionBottomSheetFragment.DeviceListItem

        val binding = ViewHolderConnectionScanningItemBinding.bind(view)

        interface Listener {
            fun onDeviceClick(item: DeviceConnectionBottomSheetFragment.DeviceListItem)
        }
    }
}
