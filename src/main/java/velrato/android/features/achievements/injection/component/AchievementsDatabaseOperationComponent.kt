package velrato.android.features.achievements.injection.component

import dagger.Component

import velrato.android.common.injection.component.ApplicationComponent
import velrato.android.common.injection.scope.DataMapperScope
import velrato.android.features.achievements.domain.db.achievementdefinition.operation.ReplaceAchievementDefinition
import velrato.android.features.achievements.domain.db.achievementinstance.operation.ReplaceAchievementInstance

/**
 * Component scoped per data mapper, built on the application component; it injects the mappers of
 * the achievement database operations.
 */
@DataMapperScope
@Component(dependencies = [ApplicationComponent::class])
interface AchievementsDatabaseOperationComponent {
    fun inject(replaceAchievementInstance: ReplaceAchievementInstance)

    fun inject(replaceAchievementDefinition: ReplaceAchievementDefinition)
}
