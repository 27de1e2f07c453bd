/*
 * Holds one food portion as the API sends and receives it; a key missing from parsed JSON leaves
 * that property at its zero, false or empty default.
 */
package velrato.android.common.domain.api.foodportion.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class FoodPortionJsonModel : JsonModel {
    @JsonField
    var weight: Int = 0

    @JsonField
    var amount: Double = 0.0

    /**
     * The JSON key is "default", because the property is named isDefault.
     */
    @JsonField(name = arrayOf("default"))
    var isDefault: Boolean = false

    @JsonField
    var id: Int = 0

    @JsonField
    var name: String? = ""

    @JsonField
    var unit: String = ""
}
