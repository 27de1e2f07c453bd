/*
 * Holds one food instance as exchanged with the API. The companion JsonObjectMapper class reads
 * and writes each property under a snake_case key. When a key is missing, the numeric properties
 * stay 0 and the two string ids stay null.
 */
package velrato.android.common.domain.api.foodinstance.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class FoodInstanceJsonModel : JsonModel {

    @JsonField
    var date: Int = 0

    @JsonField
    var timestampEdit: Int = 0

    @JsonField
    var portionId: Int = 0

    @JsonField
    var amount: Double = 0.0

    @JsonField
    var eaten: Int = 0

    @JsonField
    var eatTime: Int = 0

    @JsonField
    var weight: Double = 0.0

    @JsonField
    var deleted: Int = 0

    @JsonField
    var clientId: String? = null

    @JsonField
    var instanceId: Int = 0

    @JsonField
    var foodId: String? = null
}
