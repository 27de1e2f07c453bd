/*
 * Links a barcode string to a local food row, with a dirty flag.
 */
package velrato.android.common.domain.model.foodbarcode

class FoodBarcode(val barcode: String, val localFoodId: Long, val isDirty: Boolean)
