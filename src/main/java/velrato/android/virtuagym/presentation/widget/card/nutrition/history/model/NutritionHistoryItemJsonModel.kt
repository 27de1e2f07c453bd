/*
 * Holds one day of nutrition history: a date string and four whole-number percentages that start
 * at zero, so a key missing from the JSON keeps its default.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class NutritionHistoryItemJsonModel : JsonModel {
    @JsonField var fatsPerc: Int = 0
    @JsonField var proteinsPerc: Int = 0
    @JsonField var caloriesPerc: Int = 0
    @JsonField var carbsPerc: Int = 0
    /**
     * NutritionHistoryItemView parses this with the pattern yyyy-MM-dd.
     */
    @JsonField var date: String = ""
}
