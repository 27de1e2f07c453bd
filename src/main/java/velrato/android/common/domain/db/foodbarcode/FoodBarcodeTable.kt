/*
 * Declares FoodBarcodeTable with no supertype, constructor parameters or members.
 */
package velrato.android.common.domain.db.foodbarcode

class FoodBarcodeTable
