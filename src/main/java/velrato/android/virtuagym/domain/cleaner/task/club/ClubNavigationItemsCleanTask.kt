/*
 * Deletes all stored navigation items and then clears the sync timestamp kept under the club app
 * settings option, all in one clean() call.
 */
package velrato.android.virtuagym.domain.cleaner.task.club

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.navigationitem.NavigationItemDataMapper
import velrato.android.common.domain.db.navigationitem.operation.DeleteAllNavigationItems
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

class ClubNavigationItemsCleanTask @Inject constructor() : RepoCleanTask() {
    @Inject lateinit var navigationItemDataMapper: NavigationItemDataMapper

    override suspend fun clean() {
        DeleteAllNavigationItems().execute()
        // Navigation items share the club app settings timestamp instead of having one of their
        // own.
        clearSyncTimestamp(CommonSyncTimestampTracker.Options.CLUB_APP_SETTINGS)
    }
}
