/*
 * Holds one user's membership in a club, with optional identifiers and pro flag.
 */
package velrato.android.common.domain.model.club.member

class ClubMember(
    val userId: Long,
    val memberId: Long,

    val clubId: Long,

    val superClubId: Long?,
    val externalMemberId: String?,
    val clubMemberId: String?,
    val memberPro: Boolean?
)
