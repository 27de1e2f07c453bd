/*
 * An empty class that declares no columns, methods or members.
 */
package velrato.android.common.domain.db.foodportion

class FoodPortionTable
