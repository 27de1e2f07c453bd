/*
 * Holds the activity instance id for a request; its mapper reads and writes it as act_inst_id.
 */
package velrato.android.activity_core.domain.api.activity.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class ActivityPutJsonModel : JsonModel {
    @JvmField
    @JsonField
    var actInstId: Int = 0
}
