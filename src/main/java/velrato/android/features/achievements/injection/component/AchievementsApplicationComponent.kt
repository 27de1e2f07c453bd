/*
 * Application-scoped Dagger component built on the application component. Its one method fills the
 * injected fields of the achievement sync worker.
 */
package velrato.android.features.achievements.injection.component

import dagger.Component

import velrato.android.common.injection.component.ApplicationComponent
import velrato.android.common.injection.scope.app.AppApplicationScope
import velrato.android.features.achievements.domain.sync.AchievementSyncWorker

@AppApplicationScope
@Component(dependencies = [ApplicationComponent::class])
interface AchievementsApplicationComponent {
    fun injectAchievementSyncWorker(worker: AchievementSyncWorker)
}
