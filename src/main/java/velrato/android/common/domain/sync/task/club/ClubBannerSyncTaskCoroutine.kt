/*
 * Splits the banners by their isDeleted flag and runs the delete and the insert as two async
 * children of the given scope. It returns both results in order, the delete result first and the
 * insert result second.
 */
package velrato.android.common.domain.sync.task.club

import velrato.android.common.domain.model.banner.Banner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ClubBannerSyncTaskCoroutine(
    private val banners: List<Banner>,
    private val task: ClubBannerSyncTask
) {

    suspend fun run(scope: CoroutineScope): List<Any?> {
        val delete = mutableListOf<Banner>()
        val insert = mutableListOf<Banner>()
        // For example, three banners with one deleted give a delete list of one and an insert list
        // of two; an empty input still runs both operations, each with an empty list.
        banners.forEach { banner ->
            if (banner.isDeleted) {
                delete.add(banner)
            } else {
                insert.add(banner)
            }
        }

        // deleted banners are removed and the others stored, both at the same time
        return listOf(
            scope.async { ClubBannerDeleteCoroutine(task, delete).run() },
            scope.async { ClubBannerInsertCoroutine(task, insert).run() }
        ).awaitAll()
    }
}
