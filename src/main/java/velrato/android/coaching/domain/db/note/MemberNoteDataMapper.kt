/*
 * Runs write operations on the member_note data. The suspend methods move the transaction onto the
 * IO dispatcher, using closure objects as the withContext block for two of them. insertNotes
 * returns the transaction as an Rx Single.
 */
package velrato.android.coaching.domain.db.note

import velrato.android.coaching.domain.db.note.operation.DeleteNotesByLocalId
import velrato.android.coaching.domain.db.note.operation.InsertMemberNotes
import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.coaching.domain.model.note.MemberNoteMapper
import velrato.android.common.data.db.DataMapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rx.Single

class MemberNoteDataMapper @Inject constructor() : DataMapper() {

    /**
     * Injected after construction; calling insertNotes before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var mapper: MemberNoteMapper

    /**
     * The result is whatever execute returns for the one-item list.
     */
    suspend fun deleteByLocalId(memberNote: MemberNote) = withContext(Dispatchers.IO) {
        // The note is wrapped in a one-item list for the list-based delete transaction.
        DeleteNotesByLocalId(listOf(memberNote)).execute()
    }

    /**
     * The injected mapper turns each note into column values for the insert.
     */
    fun insertNotes(memberNotes: List<MemberNote>): Single<Int> {
        return InsertMemberNotes(memberNotes, mapper).asSingle()
    }

    /**
     * Stores the remote id the server gave the note.
     */
    suspend fun updateRemoteId(memberNote: MemberNote, remoteId: Long): Int =
        withContext(Dispatchers.IO, MemberNoteDataMapperUpdateRemoteIdClosure2(memberNote, remoteId))

    /**
     * Marks the note as synced.
     */
    suspend fun markAsCleanByLocalId(localId: Long): Int =
        withContext(Dispatchers.IO, MemberNoteDataMapperMarkAsCleanByLocalIdClosure2(localId))
}
