package velrato.android.virtuagym.domain.cleaner.task.user

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchDataMapper
import javax.inject.Inject

internal class UserRecentSearchCleanTask @Inject constructor() : RepoCleanTask() {

    /**
     * Injected but unreferenced here; cleaning relies on RepoCleanTask's default.
     */
    @Inject lateinit var recentSearchDataMapper: RecentSearchDataMapper
}
