/*
 * Runs two suspending steps in order: it uploads unsynced notes, then downloads notes. Only after
 * both finish does it report completion to the subscriber through OnSuccessLogTime.
 */
package velrato.android.virtuagym.domain.sync.task.coach.note

import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.common.extensions.awaitSingle
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber

/**
 * Syncs the coach's client member notes with the server.
 */
class CoachClientMemberNoteSyncTask @Inject constructor() : SyncTask() {
    @Inject lateinit var sendUnSyncedMemberNotes: SendUnsyncedMemberNotes
    @Inject lateinit var downloadMemberNotes: DownloadMemberNotes

    suspend fun syncCoachClientNotes(subscriber: SingleSubscriber<in Number>) {
        // The upload comes first. If it throws, neither the download nor the success report runs,
        // and the exception goes to the caller.
        Single.create(sendUnSyncedMemberNotes).awaitSingle()
        Single.create(downloadMemberNotes).awaitSingle()

        OnSuccessLogTime<Any?>(subscriber, "coach client member note sync task finished").call()
    }
}
