package velrato.android.virtuagym.domain.sync.task.coach.activity

import velrato.android.coaching.domain.db.client.ElriTecRepository
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.common.domain.sync.timestamptracker.ElriTecSyncTimestampTracker
import velrato.android.common.extensions.await
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.ElriTecOnSuccessUpdateSyncTimestamp
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

class ElriTecActivitySyncTask @Inject constructor() : SyncTask() {

    @Inject lateinit var repository: ElriTecRepository

    @Inject lateinit var clientDownloadActivities: ElriTecDownloadActivities

    @Inject lateinit var clientDownloadForceInsertActivities: ElriTecDownloadForceInsertActivities

    internal suspend fun downloadActivitiesSelectedElriTec(
        subscriber: SingleSubscriber<in Number>
    ) {
        // With no selected coach client, or one without a user id, nothing is downloaded and no
        // timestamp is updated.
        val elriTec = repository.findSelectedAsync() ?: return
        if (!elriTec.hasUserId()) return

        // Only reached when a user id exists; a null member id here still throws.
        val memberId = elriTec.memberId!!
        val options = ElriTecSyncTimestampTracker.Options.ACTIVITY

        // Without a stored timestamp all activities are force inserted
        val single: Single<*>
        // A stored timestamp of zero means this member's activities were never synced, so they are
        // force inserted.
        if (ElriTecSyncTimestampTracker.getTimestamp(options, memberId).timeInMillis == 0L) {
            single = Single.create(clientDownloadForceInsertActivities)
            // The coach client must be set before await subscribes, since the download reads it
            // only then.
            clientDownloadForceInsertActivities.elriTec = elriTec
        } else {
            clientDownloadActivities.elriTec = elriTec
            single = Single.create(clientDownloadActivities)
        }
        single.await()

        // The sync timestamp is updated only after the download completes; a failure in await
        // skips this.
        ElriTecOnSuccessUpdateSyncTimestamp(
            "coach client activity sync finished", elriTec.memberId!!, options
        ).call()
    }
}
