/*
 * Injectable holder for a field-injected FoodPortionMapper, with no methods of its own.
 */
package velrato.android.common.domain.db.foodportion

import velrato.android.common.domain.model.foodportion.FoodPortionMapper
import javax.inject.Inject

class FoodPortionRepository @Inject constructor() {

    @Inject
    internal lateinit var foodPortionMapper: FoodPortionMapper

}
