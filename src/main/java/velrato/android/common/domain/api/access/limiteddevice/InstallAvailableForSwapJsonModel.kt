/*
 * Holds one install offered for swapping, read from install_guid and device_name, with both fields
 * starting as empty strings.
 */
package velrato.android.common.domain.api.access.limiteddevice

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class InstallAvailableForSwapJsonModel : JsonModel {
    @JvmField @JsonField
    var installGuid: String = ""

    @JvmField @JsonField
    var deviceName: String = ""
}
