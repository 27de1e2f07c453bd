/*
 * Lists the achievement sync worker as a SyncWorkerManager.SyncWorkerType.
 */
package velrato.android.features.achievements.domain.sync

import velrato.android.common.domain.sync.worker.SyncWorkerManager

enum class AchievementSyncWorkerType(val type: SyncWorkerManager.SyncWorkerType) {
    /**
     * Pairs the string "achievement_sync" with the AchievementSyncWorker class.
     */
    ACHIEVEMENT_SYNC(SyncWorkerManager.SyncWorkerType(
        "achievement_sync",
        AchievementSyncWorker::class.java
    ))
}
