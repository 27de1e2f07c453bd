/*
 * Wipes all stored activity definitions by running DeleteAllActivityDefinitions in clean(), then
 * calls the inherited clearSyncTimestamp for the general, club and mine activity-definition
 * options. Deletion runs first, so if it throws, none of the three options is passed to
 * clearSyncTimestamp.
 */
package velrato.android.activity_core.domain.cleaner

import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionDataMapper
import velrato.android.activity_core.domain.db.activitydefinition.operation.DeleteAllActivityDefinitions
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

import javax.inject.Inject

class ActivityDefinitionCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    lateinit var activityDefinitionDataMapper: ActivityDefinitionDataMapper

    override suspend fun clean() {
        DeleteAllActivityDefinitions().execute()

        clearSyncTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION)
        clearSyncTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_CLUB)
        clearSyncTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_MINE)
    }
}
