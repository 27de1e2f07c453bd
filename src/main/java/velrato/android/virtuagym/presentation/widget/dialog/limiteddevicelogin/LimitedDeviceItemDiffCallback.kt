/*
 * Tells ListAdapter how to diff InstallAvailableForSwapJsonModel lists. Both checks compare only
 * installGuid, so two entries with equal guids count as the same unchanged item, and their row is
 * not rebound even if other fields differ.
 */
package velrato.android.virtuagym.presentation.widget.dialog.limiteddevicelogin

import androidx.recyclerview.widget.DiffUtil

import velrato.android.common.domain.api.access.limiteddevice.InstallAvailableForSwapJsonModel

class LimitedDeviceItemDiffCallback : DiffUtil.ItemCallback<InstallAvailableForSwapJsonModel>() {

    override fun areContentsTheSame(
            oldItem: InstallAvailableForSwapJsonModel,
            newItem: InstallAvailableForSwapJsonModel
    ): Boolean {
        return oldItem.installGuid == newItem.installGuid
    }

    override fun areItemsTheSame(
            oldItem: InstallAvailableForSwapJsonModel,
            newItem: InstallAvailableForSwapJsonModel
    ): Boolean {
        return oldItem.installGuid == newItem.installGuid
    }
}
