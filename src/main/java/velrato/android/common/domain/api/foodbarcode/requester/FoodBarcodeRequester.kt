/*
 * Injectable ApiRequester that carries a FoodBarcodeMapper, which field injection sets after the
 * constructor runs.
 */
package velrato.android.common.domain.api.foodbarcode.requester

import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.model.foodbarcode.FoodBarcodeMapper
import javax.inject.Inject

class FoodBarcodeRequester @Inject constructor() : ApiRequester() {
    @Inject lateinit var foodBarcodeMapper: FoodBarcodeMapper
}
