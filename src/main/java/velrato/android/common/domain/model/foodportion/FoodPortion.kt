/*
 * Holds one food portion: constructor fields describe the portion, while local food and row ids
 * are assigned afterwards.
 */
package velrato.android.common.domain.model.foodportion

class FoodPortion(
        var remoteId: Int,
        var name: String,
        var weight: Int,
        var amount: Double,
        var unit: String,
        var isDefault: Boolean
) {

    var localFoodId: Long = 0L
    var rowId: Long = 0L

    companion object
}
