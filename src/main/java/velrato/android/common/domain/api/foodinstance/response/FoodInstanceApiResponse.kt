package velrato.android.common.domain.api.foodinstance.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.foodinstance.jsonmodel.FoodInstanceJsonModel

/**
 * Envelope of a page of food instances; other envelope fields come from the base response.
 */
@JsonObject
class FoodInstanceApiResponse : BaseApiResponse<FoodInstanceJsonModel>() {

    @JsonField var result: List<FoodInstanceJsonModel> = arrayListOf()

    override val results: List<FoodInstanceJsonModel>
        get() = result

}
