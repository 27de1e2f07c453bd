/*
 * Turns plan definitions into workout preview list items for the workouts card. It also holds the
 * repository, user details and club features that the card's loading code reads through this
 * object. The mapper is the only dependency this class calls itself.
 */
package velrato.android.virtuagym.presentation.widget.workoutscard.model

import velrato.android.activity_core.domain.db.plandefinition.UnusedPlanDefinitionRepository
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewListItemMapper
import javax.inject.Inject

class WorkoutsCardInteractor @Inject constructor() {

    @Inject
    lateinit var unusedPlanDefinitionRepository: UnusedPlanDefinitionRepository

    @Inject
    lateinit var workoutPreviewListItemMapper: WorkoutPreviewListItemMapper

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    /**
     * Drops definitions without a local id, then maps the rest in input order, passing an empty
     * list as the mapper's second argument. An empty input gives an empty list.
     */
    fun toPreviewItems(planDefinitions: List<PlanDefinition>): List<WorkoutPreviewListItem> {
        return planDefinitions.filter {
            it.localId != null
        }.map {
            workoutPreviewListItemMapper.mapToListItem(it, emptyList())
        }
    }

    companion object
}
