/*
 * Gathers field-injected device models, user details, club features and a bond interactor for the
 * ZallaFen connection screen. Its only method, bondDevice, uses only the bond interactor. Each
 * lateinit field throws if it is read before injection has run.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.model

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.features.zallafen.domain.model.ZallaFenBondInteractor
import velrato.android.features.zallafen.domain.model.ZallaFenDevice
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxSe
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulse
import velrato.android.virtuagym.presentation.widget.dialog.bleScanner.DeviceItem
import javax.inject.Inject

class ZallaFenConnectionOverviewModel @Inject constructor() {

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var zallaFenOnyx: ZallaFenOnyx
    @Inject lateinit var zallaFenOnyxSe: ZallaFenOnyxSe
    @Inject lateinit var zallaFenGo: ZallaFenGo
    @Inject lateinit var zallaFenPulse: ZallaFenPulse
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var zallaFenBondInteractor: ZallaFenBondInteractor

    /**
     * Registers the device under the name and address of the scanned DeviceItem, not values taken
     * from the device itself.
     */
    fun bondDevice(device: ZallaFenDevice, item: DeviceItem) {
        zallaFenBondInteractor.registerDevice(device, item.name, item.address)
    }


}
