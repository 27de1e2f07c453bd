package app.notes.sync

import app.activitydefinition.MultiActionFunction
import velrato.android.coaching.domain.db.note.operation.DeleteAllNonDirtyNotesForMember
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.virtuagym.domain.sync.task.coach.note.DownloadMemberNotes
import velrato.android.virtuagym.domain.sync.task.coach.note.DownloadMemberNotesDownloadMemberNotesClosure1x1
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.functions.Func1

/**
 * RxJava [Func1] for [DownloadMemberNotes].
 *
 * type 0: client -> Single of the notes downloaded through [DownloadMemberNotesDownloadMemberNotesClosure1x1],
 *         or of an empty list when there is no client.
 * type 1: downloadedMemberNotes -> Single<Int> that deletes the non-dirty notes of the member and stores the
 *         downloaded notes that are not deleted, or a Single of 0 when there is no current client.
 */
class DownloadMemberNotesFunc(
    val owner: DownloadMemberNotes,
    val type: Int,
) : Func1<Any?, Any> {

    override fun call(param: Any?): Any {
        return when (type) {
            0 -> {
                val client = param as CoachClient?
                val notes = if (client != null) {
                    // The client is stored on the owner so that the type 1 step can read its
                    // member ids after the download finishes.
                    owner.currentClient = client
                    // Use runBlocking to wait for the coroutine result
                    runBlocking(block = DownloadMemberNotesDownloadMemberNotesClosure1x1(owner, client))
                } else {
                    // With no client, the stored client is cleared, nothing is downloaded and an
                    // empty list is passed on.
                    owner.currentClient = null
                    emptyList<MemberNote>()
                }
                Single.just(notes)
            }
            else -> {
                // This runs after type 0, so owner.currentClient is the client passed there, or
                // null when type 0 got no client.
                val downloadedMemberNotes = param as List<MemberNote>
                val currentClient = owner.currentClient
                if (currentClient != null) {
                    val memberNoteDataMapper = owner.memberNoteDataMapper
                    val localMemberId = currentClient.getLocalMemberId()
                    val remoteMemberId = currentClient.memberId
                    // Notes flagged as deleted are dropped here, and each remaining note gets the
                    // current client's local and remote member ids.
                    val notes = downloadedMemberNotes
                        .filterNot { it.isDeleted }
                        .map { note ->
                            note.localMemberId = note.sanitizeId(localMemberId)
                            note.remoteMemberId = remoteMemberId
                            note
                        }
                    // Non-dirty notes are deleted before the downloaded ones are stored, so local
                    // edits that are not yet synced survive the refresh.
                    DeleteAllNonDirtyNotesForMember(localMemberId, remoteMemberId).asSingle()
                        .flatMap { MultiActionFunction(memberNoteDataMapper, notes).call(it) as Single<*> }
                } else {
                    // A null branch falls through to Single.just(0), so the chain always gets a
                    // Single<Int> even without a client.
                    null
                } ?: Single.just(0)
            }
        }
    }
}
