/*
 * Loads clubs from the club table as RxJava Singles: queries run through CursorQueryRunner, and
 * clubMapper turns each cursor row into a Club.
 */
package velrato.android.common.domain.db.club

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.club.ClubMapper
import query.buildQuery
import rx.Single
import app.data.rxmap.CursorQueryRunner
import app.data.rxmap.SqlQueryBuilderFactory
import javax.inject.Inject

class ClubRepository @Inject constructor() : Repository<Club>() {

	@Inject
	lateinit var clubMapper: ClubMapper

	fun getClubById(clubId: Long): Single<Club> {
		val query = SqlQueryBuilderFactory.create()
			.from(ClubTable.TABLE_CLUB)
			.buildQuery(ClubTable.CLUBTABLE_COLUMN_ID, clubId)
		// Matches on the remote id column. first() throws on an empty list, so an unknown ID makes
		// the Single emit an error.
		return queryClubs(query).map { clubs -> clubs.first() }
	}

	fun getCurrentClub(): Single<Club> {
		// Looks up the primary club ID stored in the app preferences.
		return getClubById(VelratoAppBase.getPrefs().getPrimaryClubId())
	}

	fun queryClubs(query: SqlQueryBuilder.SqlQuery): Single<List<Club>> {
		return CursorQueryRunner.run(query).map(MapCursorToEntitiesFunction(clubMapper))
	}
}
