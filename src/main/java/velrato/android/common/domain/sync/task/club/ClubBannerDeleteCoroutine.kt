/*
 * Deletes the given banners from the local DB, first reading the task's dataMapper, which fails if
 * it was never injected.
 */
package velrato.android.common.domain.sync.task.club

import velrato.android.common.domain.db.banner.operation.DeleteBanners
import velrato.android.common.domain.model.banner.Banner

class ClubBannerDeleteCoroutine(
    private val task: ClubBannerSyncTask,
    private val banners: List<Banner>
) {

    suspend fun run(): Any? {
        checkNotNull(task.dataMapper)
        return DeleteBanners(banners).runStatements()
    }
}
