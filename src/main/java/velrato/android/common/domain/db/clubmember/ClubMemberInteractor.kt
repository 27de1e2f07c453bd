/*
 * Builds club member database operations and copies the primary club's member data into
 * preferences. updatePrefs writes the member's ids straight away. When a super club id is known,
 * it also runs two lookups in the club_member table, zips them, and stores both results once they
 * succeed. Pending lookups are held in the shared composite until they terminate.
 */
package velrato.android.common.domain.db.clubmember

import app.data.rxmap.CursorQueryRunner
import app.model.mapper.ModelMapper
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.model.club.member.ClubMember
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.domain.db.clubmember.operation.DeleteClubMembersByUserId
import velrato.android.common.domain.db.clubmember.operation.InsertClubMembers
import velrato.android.common.domain.model.user.User
import javax.inject.Inject
import pairs.PairCombiner
import rx.Single
import rx.Subscription
import rx.subscriptions.CompositeSubscription

class ClubMemberInteractor @Inject constructor() {

    @Inject lateinit var dataMapper: ClubMemberDataMapper
    @Inject lateinit var clubMemberRepository: ClubMemberRepository

    /**
     * Holds in-flight lookups started by updatePrefs. Unsubscribing it cancels any that are still
     * running, so their preference writes never happen.
     */
    val subscriptions = CompositeSubscription()

    /**
     * The operation that removes the user's stored club members.
     */
    fun deleteClubMembersByUserId(user: User): DeleteClubMembersByUserId = DeleteClubMembersByUserId(user)

    /**
     * The returned Single carries the Int produced by the InsertClubMembers transaction.
     */
    fun putMembers(clubMembers: List<ClubMember>): Single<Int> = InsertClubMembers(clubMembers).asSingle()

    /**
     * Nothing is written and no lookup starts when the member is null or belongs to another club.
     * For example, with primary club 5 and member club 7, the call does nothing.
     */
    fun updatePrefs(clubMember: ClubMember?) {
        val clubMemberClubId = clubMember?.clubId
        val addressBookEntryClubId = VelratoAppBase.prefs.getPrimaryClubId()

        var externalSuperClubId: Long? = null
        if (clubMember != null && clubMemberClubId == addressBookEntryClubId) {
            externalSuperClubId = clubMember.superClubId

            // A null superClubId leaves any stored profile.primary_super_club untouched and also
            // skips the lookups below.
            if (externalSuperClubId != null) {
                VelratoAppBase.prefs.putLong2("profile.primary_super_club", externalSuperClubId)
            }
            VelratoAppBase.prefs.putLong2("member.member_id", clubMember.memberId)
            // A null memberPro is stored as false.
            VelratoAppBase.prefs.putBoolean2("member.pro", clubMember.memberPro ?: false)
        }

        // For the same club members, store the external ids
        externalSuperClubId?.let {
            // Picks one row of the same super club that has an external id. There is no ordering,
            // so when several rows match, which value comes back isn't fixed, and it may belong to
            // another member.
            val externalMemberIdQuery = SqlQueryBuilder()
                .selectColumns(ClubMemberTable.EXTERNAL_ID)
                .from(ClubMemberTable.NAME)
                .where(ClubMemberTable.SUPER_CLUB_ID)
                .equalTo(it)
                .and(ClubMemberTable.EXTERNAL_ID)
                .isNotNull()
                .limit(1)
                .build()

            val externalMemberIdObservable = CursorQueryRunner.runQuery(externalMemberIdQuery)
                .map(ModelMapper.cursorExternalMemberId)

            // Same single-row lookup as above, for the club_member_id column.
            val clubMemberIdQuery = SqlQueryBuilder()
                .selectColumns(ClubMemberTable.CLUB_MEMBER_ID)
                .from(ClubMemberTable.NAME)
                .where(ClubMemberTable.SUPER_CLUB_ID)
                .equalTo(it)
                .and(ClubMemberTable.CLUB_MEMBER_ID)
                .isNotNull()
                .limit(1)
                .build()

            val clubMemberIdObservable = CursorQueryRunner.runQuery(clubMemberIdQuery)
                .map(ModelMapper.cursorClubMemberId)

            // zip emits only after both lookups succeed. If either one errors, the whole Single
            // errors and the success block below does not run.
            val combined = Single.zip(externalMemberIdObservable, clubMemberIdObservable, PairCombiner.STRING_PAIR) as Single<Pair<String?, String?>>
            // The subscription is kept in the shared composite so it stays referenced until it
            // completes; it is removed from the composite once it terminates.
            var subscription: Subscription? = null
            val newSubscription = combined.ioToMainSingle()
                .doAfterTerminate { subscription?.let { subscriptions.remove(it) } }
                .subscribeOnSuccess {
                    // Both values may be null, and they are written as they come.
                    VelratoAppBase.prefs.putString2("member.external_member_id", it.first)
                    VelratoAppBase.prefs.putString2("member.club_member_id", it.second)
                }
            subscription = newSubscription
            subscriptions.add(
                newSubscription
            )
        }
    }
}
