/*
 * Removes plan definitions that belong to clubs. clean() deletes every club plan definition and
 * resets the club and subscribed-club plan definition sync timestamps. deleteAllForClub removes
 * only one club's definitions. Both methods look the rows up in the repository first and then pass
 * them to the data mapper for deletion.
 */
package velrato.android.virtuagym.domain.cleaner.task.club

import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionDataMapper
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

class ClubPlanDefinitionsCleanTask @Inject constructor() : RepoCleanTask() {
    @Inject lateinit var planDefinitionRepository: PlanDefinitionRepository
    @Inject lateinit var planDefinitionDataMapper: PlanDefinitionDataMapper

    override suspend fun clean() {
        // The repository query selects which rows count as club rows, and the data mapper deletes
        // exactly those.
        val planDefinitions = planDefinitionRepository.findAllFromClub()
        planDefinitionDataMapper.deleteByLocalIds(planDefinitions)

        clearSyncTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB)

        // Also clear the stored timestamp of the subscribed club plan definitions
        VelratoAppBase.prefs.remove(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_SUBSCRIBED_CLUB.key)
    }

    /**
     * Unlike clean(), this leaves every sync timestamp as it is and only deletes rows for the
     * given club id.
     */
    suspend fun deleteAllForClub(clubId: Long) {
        val planDefinitions = planDefinitionRepository.findforClub(clubId)
        planDefinitionDataMapper.deleteByLocalIds(planDefinitions)
    }
}
