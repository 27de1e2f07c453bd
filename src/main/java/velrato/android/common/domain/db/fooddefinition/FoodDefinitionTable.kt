/*
 * Declares an empty class with no fields or methods.
 */
package velrato.android.common.domain.db.fooddefinition

class FoodDefinitionTable {
}
