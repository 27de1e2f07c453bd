/*
 * Holds one food or meal definition as kept locally: a local row id and a remote id, nutrition
 * values and meal products as JSON strings, barcodes as a JSON array string, optional image bytes,
 * and dirty, deleted and reported flags with an edit timestamp. Portions live in a separate list
 * that the mapper fills; they are not part of the row columns.
 */
package velrato.android.common.domain.model.fooddefinition

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.foodportion.FoodPortion

/**
 * localId stays null until the definition has a local row; the mapper leaves _id out of the values
 * while it is null or 0.
 */
class FoodDefinition(
        var localId: Long?,
        val remoteId: String?,
        var name: String,
        var image: String?,
        var kcal: Double,
        val userIdOwner: Int,
        val clubId: Int,
        var nutritionValues: String,
        val isVerified: Boolean,
        val isAllowedToAddOrEdit: Boolean,
        val type: Int,
        var mealProducts: String?,
        val groupCode: Int?,
        val dbId: Int?,
        var brand: String?,
        var description: String?,
        var searchField: String?,
        val urlId: String?,
        val barcodes: String?,
        var imageBitmap: ByteArray?,
        var isDirty: Boolean,
        var isDeleted: Boolean,
        var timestampEdit: Timestamp,
        var isReported: Boolean) {

    /**
     * Holds each portion for this Food Definition.
     * They are NOT stored in the DB within this object's columns.
     */
    var portions: MutableList<FoodPortion> = ArrayList()

    enum class FoodType {
        FOOD_TYPE_FOOD,
        FOOD_TYPE_MEAL
    }

    companion object
}
