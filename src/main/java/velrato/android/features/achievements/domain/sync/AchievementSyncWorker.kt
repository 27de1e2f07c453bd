/*
 * WorkManager worker that runs the achievement sync through the shared SyncWorker base. On
 * construction it takes AchievementsApplicationComponent from CommonInjector and injects itself,
 * so achievementSyncTask is set before createSyncRequest builds the Single. The worker type is
 * read lazily from AchievementSyncWorkerType.
 */
package velrato.android.features.achievements.domain.sync

import android.content.Context

import androidx.work.WorkerParameters

import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.injection.CommonInjector
import velrato.android.features.achievements.injection.component.AchievementsApplicationComponent

import javax.inject.Inject

import rx.Single

class AchievementSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {

    @Inject
    lateinit var achievementSyncTask: AchievementSyncTask

    private val syncType by lazy { AchievementSyncWorkerType.ACHIEVEMENT_SYNC.type }

    init {
        // Runs during construction, so createSyncRequest finds achievementSyncTask injected;
        // without it the lateinit access would throw.
        prepareSync()
    }

    override fun createSyncRequest(): Single<Number> = achievementSyncTask.sync()

    override fun getWorkerType(): SyncWorkerManager.SyncWorkerType = syncType

    override fun prepareSync() {
        val applicationComponent = CommonInjector.factory
            .createForApplication(AchievementsApplicationComponent::class) as AchievementsApplicationComponent
        applicationComponent.injectAchievementSyncWorker(this)
    }
}
