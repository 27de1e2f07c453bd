/*
 * Runs the permissions request for one member of one club and turns each returned permission
 * string into a MemberPermission tagged with that club and member. An unsuccessful response or a
 * thrown error gives an empty list.
 */
package velrato.android.coaching.domain.api.clubmember.permission.requester

import velrato.android.common.domain.model.memberpermission.MemberPermission
import velrato.android.logging.Logger
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the permissions of a member in a club; yields an empty list on failure.
 */
class MemberPermissionsRequesterGetForMemberInClubClosure2(
    private val requester: MemberPermissionsRequester,
    private val clubId: Long,
    private val memberId: Long
) : suspend (CoroutineScope) -> List<MemberPermission> {

    override suspend fun invoke(scope: CoroutineScope): List<MemberPermission> {
        return try {
            requester.apiClient.clubMemberApi.getPermissions(clubId, memberId).run {
                if (isSuccessful) {
                    // For a body holding two strings, two MemberPermission objects result; a
                    // missing body or field gives an empty list.
                    body()?.result?.member_permissions?.map { MemberPermission(clubId, memberId, it) }
                        ?: emptyList()
                } else {
                    emptyList()
                }
            }
        } catch (e: Throwable) {
            Logger.recordThrowable(e)
            emptyList()
        }
    }
}
