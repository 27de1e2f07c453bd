package velrato.android.virtuagym.domain.cleaner.task.club

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.clubmember.ClubMemberDataMapper
import javax.inject.Inject

/**
 * Only holds the injected mapper; this class adds no cleaning step of its own.
 */
class ClubMemberCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject lateinit var clubMemberDataMapper: ClubMemberDataMapper
}
