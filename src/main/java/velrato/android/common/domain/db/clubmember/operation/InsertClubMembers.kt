/*
 * Writes club members into club_member inside one asynchronous list transaction. The list is
 * handed to the base class, and runStatement turns one member into content values through the
 * injected mapper and inserts them as a row.
 */
package velrato.android.common.domain.db.clubmember.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.db.clubmember.ClubMemberTable
import velrato.android.common.domain.model.club.member.ClubMember
import velrato.android.common.domain.model.club.member.ClubMemberMapper
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerDatabaseComponent
import javax.inject.Inject

class InsertClubMembers(val clubMembers: List<ClubMember>) : AsyncDatabaseListTransaction<ClubMember>(clubMembers) {

    @Inject lateinit var mapper: ClubMemberMapper

    /**
     * mapper is lateinit, so injection must finish here, before the transaction calls
     * runStatement.
     */
    init {
        DaggerDatabaseComponent.builder()
            .applicationComponent(CommonInjector.getApplicationComponent())
            .build().inject(this)
    }

    /**
     * insert returns a Long, which toInt narrows to Int. A member whose member_id already exists
     * hits the table's unique constraint.
     */
    override fun runStatement(clubMember: ClubMember): Int {
        return database.insert(
            ClubMemberTable.NAME,
            null,
            mapper.toContentValues(clubMember)
        ).toInt()
    }
}
