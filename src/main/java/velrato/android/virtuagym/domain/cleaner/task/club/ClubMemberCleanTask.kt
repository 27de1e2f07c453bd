package velrato.android.virtuagym.domain.cleaner.task.club

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.clubmember.ClubMemberDataMapper
import velrato.android.common.domain.db.clubmember.operation.DeleteAllClubMembers
import javax.inject.Inject

/**
 * Removes every stored club member (the user's memberships, which the user sync stores again).
 */
class ClubMemberCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject lateinit var clubMemberDataMapper: ClubMemberDataMapper

    override suspend fun clean() {
        DeleteAllClubMembers().execute()
    }
}
