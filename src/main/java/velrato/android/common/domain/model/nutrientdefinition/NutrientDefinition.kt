/*
 * Declares an empty class: no properties, constructor parameters or methods.
 */
package velrato.android.common.domain.model.nutrientdefinition

class NutrientDefinition
