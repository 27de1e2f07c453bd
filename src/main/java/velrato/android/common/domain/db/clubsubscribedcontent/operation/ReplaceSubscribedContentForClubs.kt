package velrato.android.common.domain.db.clubsubscribedcontent.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerDatabaseComponent

import javax.inject.Inject

/**
 * Replaces stored subscribed content club by club, keyed on each club's remoteId.
 */
class ReplaceSubscribedContentForClubs(val clubs: List<Club>) : AsyncDatabaseTransaction() {

    @Inject lateinit var mapper: ClubSubscribedContentMapper

    /**
     * Fields are injected here because this class is built directly rather than by the graph, so
     * the mapper is ready before runStatements runs.
     */
    init {
        DaggerDatabaseComponent.builder()
            .applicationComponent(CommonInjector.getApplicationComponent())
            .build()
            .inject(this)
    }

    /**
     * Overrides all subscribedContent for the Clubs we get, but nothing else:
     * all other Clubs won't get their data deleted.
     */
    override fun runStatements(): Int {
        var numberInserted = 0

        // delete all subscribedContent for Clubs given
        for (club in clubs) {
            // Old rows for this club are removed first so the inserts below replace them instead
            // of adding duplicates; a club with no content ends up with no rows.
            database.delete(
                "club_subscribed_content",
                entityIdWhereClause("club_id", club.remoteId),
                longArgs(club.remoteId)
            )

            // and reinsert the new ones
            for (content in club.subscribedContent) {
                database.insert(
                    "club_subscribed_content",
                    null,
                    mapper.toContentValues(content)
                )
                // Counts insert calls, not confirmed rows, so a failed insert is still counted.
                numberInserted++
            }
        }

        // Return the number inserted
        return numberInserted
    }
}
