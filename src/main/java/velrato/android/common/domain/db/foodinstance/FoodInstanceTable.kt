/*
 * Declares FoodInstanceTable, an empty class with no members or behaviour.
 */
package velrato.android.common.domain.db.foodinstance

class FoodInstanceTable
