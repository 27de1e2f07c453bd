/*
 * Reads member notes: queryNotes runs a prepared SQL query as an Rx Single and maps the cursor
 * rows to MemberNote objects. findUnSynced does its query on the IO dispatcher through a closure
 * object.
 */
package velrato.android.coaching.domain.db.note

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.coaching.domain.model.note.MemberNoteMapper
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.SqlQueryBuilder
import javax.inject.Inject
import app.data.rxmap.CursorQueryRunner
import rx.Single

class MemberNoteRepository @Inject constructor() {

    /**
     * Public so the find-unsynced closure can map rows with it; it must be injected before any
     * query runs.
     */
    @Inject lateinit var mapper: MemberNoteMapper
    @Inject lateinit var coachClientRepository: CoachClientRepository

    fun queryNotes(query: SqlQueryBuilder.SqlQuery): Single<List<MemberNote>> {
        // The cursor is turned into a list of notes only once the Single emits it.
        return CursorQueryRunner.runQuery(query).map(MapCursorToEntitiesFunction(mapper))
    }

    /**
     * The notes changed on this device and not yet sent (dirty = 1).
     */
    suspend fun findUnSynced(): List<MemberNote> =
        withContext(Dispatchers.IO, MemberNoteRepositoryFindUnSyncedClosure2(this))
}
