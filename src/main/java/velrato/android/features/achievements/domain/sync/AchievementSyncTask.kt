/*
 * Exposes the achievement sync as an RxJava Single. AchievementSyncTaskOnSubscribe reaches the
 * injected downloaders through this task, so injection must finish before the Single is
 * subscribed.
 */
package velrato.android.features.achievements.domain.sync

import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.task.SyncTask
import onsubscribe.AchievementSyncTaskOnSubscribe

import javax.inject.Inject

import rx.Single

class AchievementSyncTask @Inject constructor() : SyncTask() {

    @Inject lateinit var downloadAchievementInstances: DownloadAchievementInstances
    @Inject lateinit var downloadAchievementDefinitions: DownloadAchievementDefinitions
    @Inject lateinit var syncPermissionInteractor: SyncPermissionInteractor

    fun sync(): Single<Number> {
        // Nothing runs until subscription, and each subscription starts its own run.
        return Single.create(AchievementSyncTaskOnSubscribe(this))
    }
}
