/*
 * Holds only an injected FoodBarcodeMapper field and has no query methods.
 */
package velrato.android.common.domain.db.foodbarcode

import velrato.android.common.domain.model.foodbarcode.FoodBarcodeMapper

import javax.inject.Inject

class FoodBarcodeRepository @Inject constructor() {

    @Inject lateinit var mapper: FoodBarcodeMapper

}
