/*
 * Holds the repository that loads plan definitions and the mapper that turns each one into a
 * workout preview list item. It has no methods of its own, so callers read both fields after
 * injection.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.model

import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewListItemMapper

import javax.inject.Inject

class WorkoutsCardRetrieveInteractor @Inject constructor() {

    @Inject lateinit var planDefinitionRepository: PlanDefinitionRepository
    @Inject lateinit var workoutPreviewListItemMapper: WorkoutPreviewListItemMapper
}
