package velrato.android.features.achievements.injection.component

import dagger.Component

import velrato.android.common.injection.component.ApplicationComponent
import velrato.android.common.injection.scope.DataMapperScope

/**
 * Component with no methods, scoped per data mapper, built on the application component.
 */
@DataMapperScope
@Component(dependencies = [ApplicationComponent::class])
interface AchievementsDatabaseOperationComponent
