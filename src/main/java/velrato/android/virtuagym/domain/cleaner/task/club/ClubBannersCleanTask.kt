/*
 * Deletes all stored banners, then clears the banner sync timestamp.
 */
package velrato.android.virtuagym.domain.cleaner.task.club

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.banner.BannerDataMapper
import velrato.android.common.domain.db.banner.operation.DeleteAllBanners
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

class ClubBannersCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject lateinit var bannerDataMapper: BannerDataMapper

    override suspend fun clean() {
        DeleteAllBanners().execute()
        // The timestamp is cleared only after the delete has run, so it is reset once the banners
        // are gone.
        clearSyncTimestamp(CommonSyncTimestampTracker.Options.BANNER)
    }
}
