/*
 * Activity-scoped Dagger component built on the application component plus an ActivityModule.
 * AchievementActivity builds it with itself passed to the module, and uses it only to get the
 * presenter's lifecycle.
 */
package velrato.android.features.achievements.injection.component

import dagger.Component

import velrato.android.common.injection.component.ApplicationComponent
import velrato.android.common.injection.module.ActivityModule
import velrato.android.common.injection.scope.ActivityScope

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [ActivityModule::class])
interface AchievementsActivityComponent
