/*
 * Deletes all stored custom home screen settings, then clears a sync timestamp.
 */
package velrato.android.virtuagym.domain.cleaner.task.club

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.customhomescreensettings.CustomHomeScreenSettingsDataMapper
import velrato.android.common.domain.db.customhomescreensettings.operation.DeleteAllCustomHomeScreenSettings
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

class ClubCustomHomeScreenSettingsCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    lateinit var dataMapper: CustomHomeScreenSettingsDataMapper

    override suspend fun clean() {
        DeleteAllCustomHomeScreenSettings().execute()
        // The timestamp cleared is CLUB_APP_SETTINGS. It is reset together with the deleted home
        // screen settings.
        clearSyncTimestamp(CommonSyncTimestampTracker.Options.CLUB_APP_SETTINGS)
    }
}
