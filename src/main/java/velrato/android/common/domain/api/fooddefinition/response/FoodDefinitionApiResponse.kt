/*
 * Declares the Logan Square-mapped food definition response, reading the JSON key "result" into
 * the inherited results list.
 */
package velrato.android.common.domain.api.fooddefinition.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.fooddefinition.jsonmodel.FoodDefinitionJsonModel

@JsonObject
class FoodDefinitionApiResponse : BaseApiResponse<FoodDefinitionJsonModel>() {
    /**
     * The empty default leaves results non-null when the payload has no "result" key.
     */
    @JsonField(name = ["result"])
    override var results: List<FoodDefinitionJsonModel> = ArrayList()
}
