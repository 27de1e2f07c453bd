/*
 * Pushes member notes that are not yet synced to the server, as an RxJava Single whose work runs
 * inside a blocking coroutine. Notes missing a remote member id get one from the coach client
 * table, and notes that still lack one are skipped. The remaining notes are sent in parallel: a
 * POST for notes without a remote id and a PUT for the others. The local store is then updated
 * from each response. Failures for single notes are only logged, so the Single reports an error
 * only if loading or preparing the notes throws.
 */
package velrato.android.virtuagym.domain.sync.task.coach.note

import velrato.android.coaching.domain.api.note.requester.MemberNoteApiRequester
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.note.MemberNoteDataMapper
import velrato.android.coaching.domain.db.note.MemberNoteRepository
import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.extensions.forEachParallel
import velrato.android.common.extensions.isStatus404
import velrato.android.common.extensions.isStatus420
import velrato.android.common.extensions.mapNotNullParallel
import velrato.android.logging.Logger
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

class SendUnsyncedMemberNotes @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject lateinit var requester: MemberNoteApiRequester
    @Inject lateinit var dataMapper: MemberNoteDataMapper
    @Inject lateinit var repository: MemberNoteRepository
    @Inject lateinit var coachClientRepository: CoachClientRepository

    override fun call(subscriber: SingleSubscriber<in Long>) {
        runBlocking {
            try {
                val unsyncedNotes = repository.findUnSynced()

                val preparedNotes = unsyncedNotes
                    .mapNotNullParallel { setMissingMemberIds(it) }
                    .filter { it.remoteMemberId != null }

                preparedNotes.forEachParallel { createOrUpdateNote(it) }

                // Emits 0 rather than a count of the synced notes.
                OnSuccessLogTime<Int>(subscriber, "unsynced member notes synced").call(0)
            } catch (throwable: Throwable) {
                OnSyncError(subscriber).call(throwable)
            }
        }
    }

    private suspend fun createOrUpdateNote(note: MemberNote) {
        try {
            if (note.remoteId == null) {
                sendNotePostRequest(note)
            } else {
                sendNotePutRequest(note)
            }
        } catch (e: Throwable) {
            // Catching here keeps one failed note from reaching the outer catch and failing the
            // whole sync.
            Logger.recordThrowable(e)
        }
    }

    private suspend fun setMissingMemberIds(note: MemberNote): MemberNote {
        if (note.remoteMemberId != null) {
            return note
        }

        // Without a local member id there is nothing to look up, so the note keeps a null remote
        // member id and is filtered out.
        val localMemberId = note.localMemberId ?: return note
        val client = coachClientRepository.findByLocalMemberId(localMemberId)
        client?.let { note.remoteMemberId = it.memberId }
        return note
    }

    private suspend fun sendNotePostRequest(note: MemberNote) {
        val response = requester.post(note)
        if (response.isSuccessful) {
            val noteId = response.body()?.result?.note_id
            if (noteId != null) {
                dataMapper.updateRemoteId(note, noteId)
            } else {
                // A successful POST with no note id in the body deletes the local copy instead of
                // leaving it to be posted again.
                dataMapper.deleteByLocalId(note)
            }
        } else if (response.isStatus404() || response.isStatus420()) {
            dataMapper.deleteByLocalId(note)
        }
    }

    private suspend fun sendNotePutRequest(note: MemberNote) {
        val response = requester.put(note)
        if (response.isSuccessful) {
            // Assumes every note with a remote id also has a local id.
            dataMapper.markAsCleanByLocalId(note.localId!!)
        } else if (response.isStatus404() || response.isStatus420()) {
            dataMapper.deleteByLocalId(note)
        }
    }
}
