package velrato.android.coaching.domain.api.clubmember.permission.requester

import velrato.android.common.domain.model.memberpermission.MemberPermission
import velrato.android.coaching.domain.api.CoachApiClient
import velrato.android.coaching.domain.model.clubmember.permission.MemberPermissionsMapper
import kotlinx.coroutines.coroutineScope
import javax.inject.Inject

/**
 * Service used to retrieve the permissions of a member.
 */
class MemberPermissionsRequester @Inject constructor() {

    /**
     * Field injection; the mapper must be set before any call, or access throws.
     */
    @Inject
    lateinit var mapper: MemberPermissionsMapper

    @Inject
    lateinit var apiClient: CoachApiClient

    /**
     * Gets the permissions of a member in a club.
     */
    suspend fun getForMemberInClub(clubId: Long, memberId: Long): List<MemberPermission> {
        // The work runs in a child coroutine scope, so cancellation of the caller propagates to
        // the request.
        return coroutineScope(MemberPermissionsRequesterGetForMemberInClubClosure2(this, clubId, memberId))
    }

}
