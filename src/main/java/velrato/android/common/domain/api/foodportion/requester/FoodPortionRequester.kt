/*
 * An API requester that the injector builds with no arguments, with a FoodPortionMapper set later
 * by field injection.
 */
package velrato.android.common.domain.api.foodportion.requester

import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.model.foodportion.FoodPortionMapper
import javax.inject.Inject

class FoodPortionRequester @Inject constructor() : ApiRequester() {

    @Inject
    lateinit var portionMapper : FoodPortionMapper
}
