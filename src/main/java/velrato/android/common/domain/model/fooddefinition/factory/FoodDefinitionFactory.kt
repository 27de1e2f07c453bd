/*
 * Declares a class with an injectable no-argument constructor and no members.
 */
package velrato.android.common.domain.model.fooddefinition.factory

import javax.inject.Inject

class FoodDefinitionFactory @Inject constructor()
