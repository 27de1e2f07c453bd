/*
 * Holds one food definition from the API in public JVM fields that its JsonObjectMapper reads and
 * writes directly. A field missing from the JSON keeps its default here: 0, false, "", an empty
 * map or list, or null for the nullable ones, which serialize then leaves out.
 */
package velrato.android.common.domain.api.fooddefinition.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.domain.api.foodmeal.jsonmodel.FoodMealJsonModel
import velrato.android.common.domain.api.foodportion.jsonmodel.FoodPortionJsonModel

@JsonObject
class FoodDefinitionJsonModel : JsonModel {
    @JvmField @JsonField var image: String? = null
    @JvmField @JsonField var searchField: String? = null
    @JvmField @JsonField var deleted: Int = 0
    @JvmField @JsonField var timestampEdit: Int = 0
    @JvmField @JsonField var type: Int = 0
    @JvmField @JsonField var allowedToAddOrEdit: Boolean = false
    /**
     * The JSON name is set explicitly here, and the mapper reads and writes this field as
     * "is_verified".
     */
    @JvmField @JsonField(name = arrayOf("is_verified")) var isVerified: Boolean = false
    @JvmField @JsonField var groupCode: Int? = null
    @JvmField @JsonField var userIdOwner: Int = 0
    @JvmField @JsonField var clubId: Int = 0
    @JvmField @JsonField var dbId: Int? = null
    @JvmField @JsonField var brand: String? = null
    @JvmField @JsonField var description: String? = null
    /**
     * Filled from the JSON field "id" by the mapper.
     */
    @JvmField @JsonField var foodId: String = ""
    @JvmField @JsonField var urlId: String = ""
    @JvmField @JsonField var name: String = ""
    /**
     * Keys map to float values; a JSON null value is kept as null under its key.
     */
    @JvmField @JsonField var nutritionValues: HashMap<String, Float?> = hashMapOf<String, Float?>()
    @JvmField @JsonField var mealProducts: HashMap<String, FoodMealJsonModel?> = hashMapOf<String, FoodMealJsonModel?>()
    @JvmField @JsonField var barcodes: List<String?> = emptyList()
    @JvmField @JsonField var portions: HashMap<String, FoodPortionJsonModel?> = hashMapOf<String, FoodPortionJsonModel?>()
}
