/*
 * Removes the activity definitions that the repository reports as coming from clubs, then clears
 * the club activity definition sync timestamp.
 */
package velrato.android.virtuagym.domain.cleaner.task.club

import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionDataMapper
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.db.activitydefinition.operation.DeleteActivityDefinitions
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

class ClubActivityDefinitionsCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject lateinit var activityDefinitionRepository: ActivityDefinitionRepository
    @Inject lateinit var activityDefinitionDataMapper: ActivityDefinitionDataMapper

    override suspend fun clean() {
        // The lookup finishes before the delete starts, so only definitions present at that moment
        // are removed. An empty result is still handed to the delete operation.
        val activityDefinitions = activityDefinitionRepository.findAllFromClubsAsync()
        DeleteActivityDefinitions(activityDefinitions).execute()
        // The timestamp is cleared only after the delete has run.
        clearSyncTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_CLUB)
    }
}
