package velrato.android.common.domain.api.foodmeal.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * One product of a meal: which portion of it, how many of that portion and their weight.
 */
@JsonObject
class FoodMealJsonModel : JsonModel {
    @JsonField(name = arrayOf("portion_id"))
    var portionId: Int = 0

    @JsonField
    var amount: Double = 0.0

    @JsonField
    var weight: Int = 0
}
