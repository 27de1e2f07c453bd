/*
 * Downloads the current member's permissions for the primary club and stores their technical names
 * as a string set in app preferences under "member.permissions". sync only builds a lazy Single
 * around a SyncTaskOnSubscribe; nothing runs until it is subscribed. downloadMemberPermissions
 * reads the club and member ids from preferences, fetches on the IO dispatcher, then writes the
 * result.
 */
package velrato.android.virtuagym.domain.sync.task.coach.permissions

import velrato.android.coaching.domain.api.clubmember.permission.requester.MemberPermissionsRequester
import velrato.android.coaching.domain.api.clubmember.permission.requester.MemberPermissionsRequesterGetForMemberInClubClosure2
import velrato.android.coaching.domain.db.permission.MemberPermissionPrefsDataMapper
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.sync.task.SyncTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rx.Single
import sync.subscribers.SyncTaskOnSubscribe
import javax.inject.Inject

class MemberPermissionsSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var requester: MemberPermissionsRequester

    @Inject
    lateinit var dataMapper: MemberPermissionPrefsDataMapper

    fun sync(): Single<Number> = Single.create(SyncTaskOnSubscribe(this))

    internal suspend fun downloadMemberPermissions() {
        val clubId = VelratoAppBase.prefs.getPrimaryClubId()
        // When no member id is stored, the request goes out with member id 0.
        val memberId = VelratoAppBase.prefs.preferences.getLong("member.member_id", 0L)

        // Fetch permissions for a member.
        val permissions = withContext(
            Dispatchers.IO,
            MemberPermissionsRequesterGetForMemberInClubClosure2(requester, clubId, memberId)
        )

        // toSet removes duplicate names; an empty response stores an empty set, replacing earlier
        // permissions.
        val encodedAbilities = permissions.map { it.technicalName }.toSet()
        VelratoAppBase.prefs.putStringSet("member.permissions", encodedAbilities)
    }
}
