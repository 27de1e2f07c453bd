package velrato.android.virtuagym.presentation.screen.workout.filter.model

import velrato.android.activity_core.data.workout.WorkoutFilter
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.activity_core.domain.db.plandefinition.WorkoutQueryBuilder
import velrato.android.common.extensions.awaitSingle
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WorkoutFilterRetrieveInteractor @Inject constructor() {

    @Inject lateinit var planDefinitionRepository: PlanDefinitionRepository

    /**
     * Runs on the IO dispatcher because the count blocks on a database single.
     */
    suspend fun getWorkoutItemsCountByFilter(filter: WorkoutFilter) = withContext(Dispatchers.IO) {
        return@withContext planDefinitionRepository.countByFilter(filter, 1).awaitSingle()
    }

    /**
     * Counts by duration alone: every other filter field keeps its default (empty or false), so only the
     * option narrows the result, and a null option leaves it unfiltered by duration.
     */
    suspend fun countByDuration(option: WorkoutQueryBuilder.WorkoutDurationOption?) = getWorkoutItemsCountByFilter(
        WorkoutFilter(duration = option)
    )
}
