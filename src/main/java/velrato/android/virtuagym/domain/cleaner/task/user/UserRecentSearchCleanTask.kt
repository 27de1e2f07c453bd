package velrato.android.virtuagym.domain.cleaner.task.user

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchDataMapper
import velrato.android.virtuagym.domain.db.recentsearch.operation.DeleteAllRecentSearches
import javax.inject.Inject

internal class UserRecentSearchCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject lateinit var recentSearchDataMapper: RecentSearchDataMapper

    /**
     * Deletes the recent searches of every club, so a logged-out user's searches are not shown
     * to the next user.
     */
    override suspend fun clean() {
        DeleteAllRecentSearches().execute()
    }
}
