/*
 * Describes one row per ZallaFen device in the connection list, using DEVICE_ITEM so it is drawn
 * by deviceItemDelegate. The row's values come from the wrapped device and two flags. The right
 * button is hidden in the coaching app. Both the row and its right button are enabled only when
 * the device has a serial number. The left button shows only when the MAC address is non-empty.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.model

import velrato.android.virtuagym.BuildFlavourConfig
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.devices.ExternalConnection
import velrato.android.features.zallafen.domain.model.ZallaFenDevice
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.model.ConnectionListItem
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.view.ConnectionOverviewAdapter
import velrato.android.virtuagym.pro.sportgooi.R

class ZallaFenConnectionListItem(val device: ZallaFenDevice, private val isPartOfAffiliateProgram: Boolean, private val isCoachingApp: Boolean) : ConnectionListItem {

    override val iconRes = device.goalSteps
    override val subtitleRes = device.batteryLevel
    override val descriptionRes = device.firmwareVersion
    override fun isRightButtonVisible(): Boolean = !isCoachingApp
    override fun isLeftButtonVisible(): Boolean = device.macAddress.isNotEmpty()
    override val leftButtonTextRes: Int
        get() = if (BuildFlavourConfig.enabled && isPartOfAffiliateProgram.not()) {
            R.string.info
        } else {
            R.string.buy
        }
    override val rightButtonTextRes = R.string.settings_title
    override fun getViewType(): Int = ConnectionOverviewAdapter.ListItemType.DEVICE_ITEM
    override val timestamp: Timestamp?
        get() = if (device is ExternalConnection.Syncable) device.lastSyncTime else null
    override fun isRightButtonEnabled(): Boolean =
        isEnabled()
    override fun isEnabled(): Boolean =
        device.hasSerialNumber()
}
