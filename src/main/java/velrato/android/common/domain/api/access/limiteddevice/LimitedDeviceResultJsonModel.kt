/*
 * Wraps the result object of an unsuccessful access reply; deviceList stays null when result is
 * absent or is not an object.
 */
package velrato.android.common.domain.api.access.limiteddevice

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class LimitedDeviceResultJsonModel : JsonModel {
    @JvmField @JsonField
    var deviceList: LimitedDeviceListJsonModel? = null
}
