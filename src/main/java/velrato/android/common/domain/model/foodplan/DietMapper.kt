/*
 * Declares an empty class with no constructor parameters, members or behavior.
 */
package velrato.android.common.domain.model.foodplan

class DietMapper
