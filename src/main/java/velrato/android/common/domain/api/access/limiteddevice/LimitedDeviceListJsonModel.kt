/*
 * Holds the installs offered for swapping, read from installs_available_for_swap. The list is
 * empty by default, so an absent field yields an empty list.
 */
package velrato.android.common.domain.api.access.limiteddevice

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class LimitedDeviceListJsonModel : JsonModel {
    @JvmField @JsonField
    var installsAvailableForSwap: List<InstallAvailableForSwapJsonModel> = emptyList()
}
