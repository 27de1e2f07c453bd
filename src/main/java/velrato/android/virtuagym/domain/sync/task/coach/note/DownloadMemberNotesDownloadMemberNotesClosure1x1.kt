/*
 * Wraps one member-note request as a suspend function. When invoked, it runs
 * MemberNoteApiRequesterGetClosure2 for the given client on the IO dispatcher and returns that
 * result.
 */
package velrato.android.virtuagym.domain.sync.task.coach.note

import velrato.android.coaching.domain.api.note.requester.MemberNoteApiRequesterGetClosure2
import velrato.android.coaching.domain.model.client.CoachClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Requests the member notes of the given client on the IO dispatcher.
 */
class DownloadMemberNotesDownloadMemberNotesClosure1x1(
    private val downloadMemberNotes: DownloadMemberNotes,
    private val client: CoachClient
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The requester is read at invoke time rather than at construction, so the lateinit field
        // only needs to be injected by then.
        val noteRequester = downloadMemberNotes.noteRequester
        return withContext(Dispatchers.IO, MemberNoteApiRequesterGetClosure2(noteRequester, client))
    }
}
