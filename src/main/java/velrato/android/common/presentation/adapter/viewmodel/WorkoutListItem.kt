/*
 * Mutable data holder for one workout row in a list; every field has a default, so an item can be
 * built empty and filled field by field.
 */
package velrato.android.common.presentation.adapter.viewmodel

data class WorkoutListItem(
    var planDefinitionLocalId: Long = 0,
    var thumbnail: String? = null,
    var name: String? = null,
    var duration: Long = 0,
    var amountOfDays: Int = 0,
    var difficulty: String? = null,
    var isProOnly: Boolean = false,
    var equipment: String? = null
)
