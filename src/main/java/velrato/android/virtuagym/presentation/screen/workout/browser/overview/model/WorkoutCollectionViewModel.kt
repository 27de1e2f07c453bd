/*
 * One collection row of the overview with its title, items, goals and flags; viewPosition alone is
 * mutable, and changing it also changes equality.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.overview.model

import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.presentation.adapter.ListItem

data class WorkoutCollectionViewModel(
    val title: String,
    val workoutItems: List<ListItem>,
    val isCreatedByMe: Boolean,
    val goals: List<Goal>,
    var viewPosition: Int,
    val showShowAllButton: Boolean
)
