/*
 * Mirrors the platform plan definition task but selects rows with findAllFromUser and clears
 * PLAN_DEFINITION_MINE instead of PLAN_DEFINITION. The repository supplies the list and the mapper
 * deletes by local id. The timestamp is cleared only once that delete returns.
 */
package velrato.android.virtuagym.domain.cleaner.task.user

import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionDataMapper
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

/**
 * Deletes all plan definitions of the user and clears their sync timestamp.
 */
internal class UserPlanDefinitionsCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject lateinit var planDefinitionDataMapper: PlanDefinitionDataMapper
    @Inject lateinit var planDefinitionRepository: PlanDefinitionRepository

    override suspend fun clean() {
        var planDefinitionsToDelete = planDefinitionRepository.findAllFromUser()
        planDefinitionDataMapper.deleteByLocalIds(planDefinitionsToDelete)

        // This is a separate option from the platform task, so clearing it leaves PLAN_DEFINITION
        // as it was.
        clearSyncTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_MINE)
    }

}
