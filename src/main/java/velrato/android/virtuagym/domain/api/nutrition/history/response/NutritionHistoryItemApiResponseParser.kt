/*
 * Ties the generic ApiResponseParser to NutritionHistoryItemApiResponse, so parsed history
 * responses come out as that envelope with NutritionHistoryItemJsonModel results.
 */
package velrato.android.virtuagym.domain.api.nutrition.history.response

import velrato.android.common.data.json.ApiResponseParser
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel
import javax.inject.Inject

class NutritionHistoryItemApiResponseParser @Inject constructor(
) : ApiResponseParser<NutritionHistoryItemApiResponse, NutritionHistoryItemJsonModel>() {
    /**
     * A runtime Class is needed because the generic type arguments are erased.
     */
    override val apiResponseType: Class<NutritionHistoryItemApiResponse>
        get() = NutritionHistoryItemApiResponse::class.java
}
