/*
 * LoganSquare-mapped envelope of a nutrition history response, with BaseApiResponse typed so its
 * results hold NutritionHistoryItemJsonModel items.
 */
package velrato.android.virtuagym.domain.api.nutrition.history.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel

@JsonObject
class NutritionHistoryItemApiResponse : BaseApiResponse<NutritionHistoryItemJsonModel>() {

    /**
     * Binds the singular JSON key "result" to the inherited results list, which starts as an empty
     * list.
     */
    @JsonField(name = ["result"])
    override var results: MutableList<NutritionHistoryItemJsonModel> = mutableListOf()
}
