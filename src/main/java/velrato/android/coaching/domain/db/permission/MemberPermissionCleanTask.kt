/*
 * Removes stored member permissions from both places they are kept: the table, through
 * DeleteAllMemberPermissions, and the "member.permissions" preference that
 * MemberPermissionsRepository reads.
 */
package velrato.android.coaching.domain.db.permission

import velrato.android.coaching.domain.db.permission.operation.DeleteAllMemberPermissions
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import javax.inject.Inject

class MemberPermissionCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    lateinit var dataMapper: MemberPermissionsDataMapper

    override suspend fun clean() {
        // Reading the property fails when injection has not happened
        dataMapper
        DeleteAllMemberPermissions().execute()
        // With the key gone, hasPermission falls back to an empty set and returns false for every
        // option.
        VelratoAppBase.prefs.remove("member.permissions")
    }
}
