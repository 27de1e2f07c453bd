/*
 * Reads club_member rows and maps each cursor row to a ClubMember with the injected mapper.
 * findByClubId builds a one-row query by club id, and getCurrentUserClubMember runs it for the
 * current user's club and suspends until the result arrives.
 */
package velrato.android.common.domain.db.clubmember

import app.data.rxmap.CursorQueryRunner
import app.data.rxmap.SqlQueryBuilderFactory
import app.model.mapper.ModelMapper
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.member.ClubMember
import velrato.android.common.domain.model.club.member.ClubMemberMapper
import velrato.android.common.extensions.awaitSingle
import javax.inject.Inject
import rx.Single

class ClubMemberRepository @Inject constructor() : Repository<ClubMember>() {

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var mapper: ClubMemberMapper

    /**
     * limit(1) returns at most one row. When several members share a club, which one comes back
     * isn't fixed by any ordering.
     */
    fun findByClubId(id: Long): Single<ClubMember> {
        val query = SqlQueryBuilderFactory.create()
            .from(ClubMemberTable.NAME)
            .where(ClubMemberTable.CLUB_ID)
            .equalTo(id)
            .limit(1)
            .build()

        return queryMembers(query).map(ModelMapper.firstClubMemberOfList) as Single<ClubMember>
    }

    suspend fun getCurrentUserClubMember(): ClubMember? {
        // Uses the club id held in the injected userDetails.
        return findByClubId(userDetails.clubId).awaitSingle()
    }

    /**
     * Runs any built query and maps every cursor row with MapCursorToEntitiesFunction and the
     * injected mapper.
     */
    fun queryMembers(query: SqlQueryBuilder.SqlQuery): Single<List<ClubMember>> {
        return CursorQueryRunner.runQuery(query).map(MapCursorToEntitiesFunction(mapper))
    }
}
