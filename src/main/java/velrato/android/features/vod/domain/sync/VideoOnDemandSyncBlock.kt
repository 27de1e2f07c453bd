/*
 * Runs the Video on Demand download only when the user's club status allows it and the last
 * successful sync, read from CommonSyncTimestampTracker, is old enough. A new timestamp is saved
 * only after download() returns, so a failed run is just logged and is tried again on the next
 * call.
 */
package velrato.android.features.vod.domain.sync

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.logging.Logger

/**
 * Runs the Video on Demand sync for the given [VideoOnDemandSyncTask].
 */
class VideoOnDemandSyncBlock internal constructor(private val task: VideoOnDemandSyncTask) {

    suspend fun run() {
        val myDetails = task.syncPermissionInteractor

        // True when the user is not a club member, or when the club has the FITNESS_ON_DEMAND
        // feature; the sync can run only in these cases.
        val isFreeUser = !myDetails.userDetails.isClubMember() || myDetails.clubFeatures.hasFeature(ClubFeatureOption.FITNESS_ON_DEMAND)

        val videoOnDemandOption = CommonSyncTimestampTracker.Options.VIDEO_ON_DEMAND
        val lastVideoOnDemandSync = CommonSyncTimestampTracker.getTimestamp(videoOnDemandOption)
        val diffInDays = lastVideoOnDemandSync.daysBetween(Timestamp.now())
        // With the seven-day limit, a diffInDays of 6 skips the download, and 7 or more runs it.
        if (diffInDays >= DAYS_BETWEEN_VIDEO_ON_DEMAND_SYNC && isFreeUser) {
            Logger.logWithDefaultTag("Run Video on Demand sync task")
            try {
                task.downloadVideoOnDemandContent.download()
                val changedSyncTimestampToTodayInMillis = Timestamp.now()
                CommonSyncTimestampTracker.setTimestamp(videoOnDemandOption, changedSyncTimestampToTodayInMillis)

                Logger.logWithDefaultTag("Video on Demand sync task finished")
            } catch (e: Throwable) {
                Logger.logMessage("Video on Demand sync task -- FAILED")
            }
        } else {
            Logger.logWithDefaultTag("Run Video on Demand sync task -- SKIPPED")
        }
    }

    companion object {
        private const val DAYS_BETWEEN_VIDEO_ON_DEMAND_SYNC = 7
    }
}
