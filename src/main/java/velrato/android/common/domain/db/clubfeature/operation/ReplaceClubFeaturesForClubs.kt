package velrato.android.common.domain.db.clubfeature.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.db.clubfeature.ClubFeatureTable
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.club.feature.ClubFeature
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerDatabaseComponent
import javax.inject.Inject

/**
 * ReplaceClubFeaturesForClubs deletes the stored features of each club and inserts the club's current features.
 */
class ReplaceClubFeaturesForClubs(clubsToUpdate: List<Club>) : AsyncDatabaseListTransaction<Club>(clubsToUpdate) {

    @Inject
    lateinit var mapper: ClubFeatureMapper

    init {
        DaggerDatabaseComponent.builder()
                .applicationComponent(CommonInjector.getApplicationComponent())
                .build()

        // The mapper is assigned directly, so runStatement does not depend on injection having
        // filled it.
        mapper = ClubFeatureMapper()
    }

    /**
     * A club's old feature rows are deleted before its current features are inserted. features
     * must be non-null, or the !! throws. Returns the number of inserted rows; for example, 3
     * features with one failed insert returns 2.
     */
    override fun runStatement(club: Club): Int {

        // Delete old club features for the club.
        database.delete(
                ClubFeatureTable.TABLE_NAME,
                entityIdWhereClause(ClubFeatureTable.COL_CLUB_ID, club.remoteId),
                longArgs(club.remoteId)
        )

        // Increment the number of club features that we have added in the db.
        var clubFeatureSaved = 0

        // Reset the new club features for a club.
        for (clubFeature: ClubFeature in club.features!!) {

            // Insert the ContentValues of the ClubFeature directly.
            val clubFeatureValues = mapper.map(clubFeature)
            // insert returns -1 on failure, so only successful rows raise the count.
            if (database.insert(ClubFeatureTable.TABLE_NAME, null, clubFeatureValues) > 0) {
                clubFeatureSaved ++
            }
        }

        return clubFeatureSaved;
    }
}
