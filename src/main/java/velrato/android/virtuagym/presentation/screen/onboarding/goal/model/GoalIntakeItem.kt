/*
 * Pairs a goal with a mutable flag for whether it is selected.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.goal.model

import velrato.android.common.domain.model.goal.Goal

class GoalIntakeItem(
    val goal: Goal,
    var selected: Boolean
)
