package velrato.android.common.domain.db.club.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.club.ClubMapper
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerDatabaseComponent
import javax.inject.Inject

/**
 * ReplaceClubs deletes each given club and inserts it again with its current data.
 */
class ReplaceClubs
/**
 * @param clubs Clubs that you want to replace in the database.
 */
(clubs: List<Club>) : AsyncDatabaseListTransaction<Club>(clubs) {

    @Inject
    lateinit var mapper: ClubMapper

    // The mapper is injected in the constructor, so it is set before any runStatement call uses
    // it.
    init {
        DaggerDatabaseComponent.builder()
                .applicationComponent(CommonInjector.getApplicationComponent())
                .build()
                .inject(this)
    }

    // The club is replaced by remoteId: the old row is deleted, then a fresh row is inserted.
    // Returns 1 per club stored, or 0 when the insert fails.
    override fun runStatement(club: Club): Int {
        // We delete the club first as we want to replace the old data instead of updating the information.
        database.delete(
                "club",
                entityIdWhereClause("id", club.remoteId),
                longArgs(club.remoteId)
        )

        // Map the club to its content values.
        val values = mapper.map(club)

        // insert returns -1 on failure, so only a positive row id counts as stored.
        return if (database.insert("club", null, values) > 0) 1 else 0
    }
}
