/*
 * Writes each given club event into club_event through SQLiteDatabase.replace, using the injected
 * ClubEventMapper to build its column values. If a row with the same event_id already exists, it
 * is overwritten.
 */
package velrato.android.virtuagym.domain.db.clubevent.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.data.injection.component.DaggerDatabaseOperationComponent
import velrato.android.virtuagym.domain.db.clubevent.ClubEventTable
import velrato.android.virtuagym.domain.model.clubevent.ClubEvent
import velrato.android.virtuagym.domain.model.clubevent.ClubEventMapper
import javax.inject.Inject

/**
 * A database transaction that replaces the given [ClubEvent]s in the database. Each [ClubEvent]
 * that is new to the database is inserted.
 */
class ReplaceClubEvents(clubEvents: List<ClubEvent>) : AsyncDatabaseListTransaction<ClubEvent>(clubEvents) {

    @Inject lateinit var clubEventMapper: ClubEventMapper

    /**
     * Injection runs during construction, so clubEventMapper is set before any runStatement call.
     */
    init {
        DaggerDatabaseOperationComponent.builder()
                .applicationComponent(CommonInjector.getApplicationComponent())
                .build()
                .inject(this)
    }

    /**
     * replace returns the new row id, or -1 on error. A stored event therefore yields 1 and a
     * failed one yields 0; for example, row id 57 gives 1.
     */
    override fun runStatement(clubEvent: ClubEvent): Int {
        if (database.replace(ClubEventTable.TABLE_NAME, null, clubEventMapper
                        .toContentValues(clubEvent)) > 0) {
            return 1
        } else {
            return 0
        }
    }

}
