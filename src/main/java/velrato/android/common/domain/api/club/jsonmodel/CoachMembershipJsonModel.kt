/*
 * Holds a coach membership's client limit and type; unset values read as 0 and empty text.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class CoachMembershipJsonModel : JsonModel {

    @JsonField var max_clients: Int = 0
    @JsonField var type: String = ""
}
