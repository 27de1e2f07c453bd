/*
 * Runs a prepared SQL query and turns the resulting cursor into a list of ClubFeature objects
 * through MapCursorToEntitiesFunction and the injected mapper, delivered as an Rx Single.
 */
package velrato.android.common.domain.db.clubfeature

import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.model.club.feature.ClubFeature
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper
import javax.inject.Inject
import rx.Single
import rxquery.QueryRunner

class ClubFeatureRepository @Inject constructor() {

    /**
     * Set by member injection; reading it before injection throws, because it is lateinit.
     */
    @Inject
    lateinit var clubFeatureMapper: ClubFeatureMapper

    /**
     * Querying club features, returns a [Single] with the list of [ClubFeature]s.
     */
    fun queryClubFeatures(query: SqlQueryBuilder.SqlQuery): Single<List<ClubFeature>>
    {
        return QueryRunner.runQuery(query).map(MapCursorToEntitiesFunction(clubFeatureMapper))
    }
}
