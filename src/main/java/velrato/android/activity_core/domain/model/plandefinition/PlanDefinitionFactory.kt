package velrato.android.activity_core.domain.model.plandefinition

import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import rx.Single

/**
 * Holds field-injected dependencies; they are only set after injection runs, so reading them
 * before that throws UninitializedPropertyAccessException.
 */
@SuppressWarnings("LateinitUsage")
class PlanDefinitionFactory @Inject constructor() {
    @Inject lateinit var planDefinitionRepository: PlanDefinitionRepository
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var goalRetrieveInteractor: GoalRetrieveInteractor

    /**
     * A new, empty custom workout of the user with one day, placed after the user's other
     * workouts. It is not stored yet (no local id) and is dirty so that it gets sent.
     */
    fun createNewPlanDefinition(): Single<PlanDefinition> {
        return planDefinitionRepository.getNextOrder().map { nextOrder ->
            PlanDefinition(
                localId = null,
                remoteId = null,
                name = resourceRetriever.getString(R.string.new_workout_name),
                modified = Timestamp.Factory.now(),
                order = nextOrder.toLong(),
                thumbnail = null,
                description = "",
                difficulty = Difficulty.BEGINNER,
                duration = 0L,
                goal = goalRetrieveInteractor.getDefaultGoals().first(),
                privacy = Privacy.MYSELF,
                equipment = null,
                equipmentKeys = null,
                dayNames = listOf(""),
                repeat = 1,
                proOnly = false,
                daysPerWeek = 1,
                isCustom = true,
                isPublic = false,
                isMine = true,
                isCircuitTraining = false,
                clubId = null,
                deleted = false,
                dirty = true,
                daysWithActivities = listOf(listOf())
            )
        }
    }

    /**
     * A copy of [planDefinition] that becomes the user's own custom workout, placed at
     * [nextOrder]. It has no ids yet and no activities; those are copied separately once the copy
     * is stored.
     */
    fun copy(planDefinition: PlanDefinition, nextOrder: Int): PlanDefinition {
        return planDefinition.copy(
            localId = null,
            remoteId = null,
            modified = Timestamp.Factory.now(),
            order = nextOrder.toLong(),
            isCustom = true,
            isMine = true,
            clubId = null,
            deleted = false,
            dirty = true,
            daysWithActivities = listOf()
        )
    }
}
