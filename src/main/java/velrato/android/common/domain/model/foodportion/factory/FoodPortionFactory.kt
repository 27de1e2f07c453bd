/*
 * An empty class whose only feature is an injectable no-argument constructor.
 */
package velrato.android.common.domain.model.foodportion.factory

import javax.inject.Inject

class FoodPortionFactory @Inject constructor() {

}
