/*
 * Selects platform plan definitions through the repository, hands that list to the mapper's
 * deleteByLocalIds, then clears the PLAN_DEFINITION timestamp. Both injected fields must be set
 * before clean() runs.
 */
package velrato.android.virtuagym.domain.cleaner.task.platform

import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionDataMapper
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

/**
 * Deletes all plan definitions from the platform and clears their sync timestamp.
 */
internal class PlatformPlanDefinitionsCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject lateinit var planDefinitionDataMapper: PlanDefinitionDataMapper
    @Inject lateinit var planDefinitionRepository: PlanDefinitionRepository

    override suspend fun clean() {
        // UserPlanDefinitionsCleanTask does the same with findAllFromUser and
        // PLAN_DEFINITION_MINE, so the two tasks differ only in the query and the timestamp
        // option.
        var planDefinitionsToDelete = planDefinitionRepository.findAllFromPlatform()
        planDefinitionDataMapper.deleteByLocalIds(planDefinitionsToDelete)

        clearSyncTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION)
    }

}
