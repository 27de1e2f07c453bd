/*
 * Wraps a completion state as a Serializable page model. The title, description and icon ids are
 * copied once at construction, so later changes to the state do not update them.
 */
package velrato.android.features.habits.presentation.dialog

import java.io.Serializable

data class HabitCompletedDialogModel(
        var habitCompletedDialogState: HabitCompletedDialogState
) : Serializable {

    var titleId: Int = habitCompletedDialogState.titleId
    var descriptionId: Int = habitCompletedDialogState.descriptionId
    var iconResId: Int = habitCompletedDialogState.habitType.iconResId
}
