/*
 * Dialog that lists installs available for swap under a status message and forwards the tapped one
 * to the caller's OnListItemClickedListener. setupContent sets the message and gives the
 * RecyclerView a vertical LinearLayoutManager. It then sets an adapter fed with
 * installsAvailableForSwap from the list passed to the constructor.
 */
package velrato.android.virtuagym.presentation.widget.dialog.limiteddevicelogin

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.domain.api.access.limiteddevice.InstallAvailableForSwapJsonModel
import velrato.android.common.domain.api.access.limiteddevice.LimitedDeviceListJsonModel
import velrato.android.common.presentation.widget.dialog.base.CancelDialog
import velrato.android.virtuagym.pro.sportgooi.R

class LimitedDeviceItemPickerDialog(
        context: Context,
        private val message: String,
        private val limitedDeviceList: LimitedDeviceListJsonModel,
        private val itemClickListener: OnListItemClickedListener
) : CancelDialog(context) {

    /**
     * Assigned only in setupContent, so reading it before then throws.
     */
    private lateinit var adapter: LimitedDeviceItemAdapter

    override fun getContentLayoutResId(): Int = R.layout.dialog_limited_login_device_picker

    override fun setupContent() {
        findViewById<TextView>(R.id.status_message).text = message

        val layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.device_scanner_list).apply {
            setLayoutManager(layoutManager)
            // The label is needed because inside apply, a bare adapter would resolve to the
            // RecyclerView's own adapter property.
            this@LimitedDeviceItemPickerDialog.adapter = LimitedDeviceItemAdapter(itemClickListener)
                    .apply { submitList(limitedDeviceList.installsAvailableForSwap) }
            setAdapter(this@LimitedDeviceItemPickerDialog.adapter)
        }
    }

    interface OnListItemClickedListener {
        fun onItemClicked(device: InstallAvailableForSwapJsonModel)
    }
}
