/*
 * Declares an activity-scoped Dagger component with three methods that inject dependencies into
 * the habits overview activity and the two habit settings activities.
 */
package velrato.android.features.habits.injection.component

import dagger.Component
import velrato.android.common.injection.scope.ActivityScope
import velrato.android.features.habits.presentation.screen.history.view.HabitsOverviewActivity
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity
import velrato.android.features.habits.presentation.screen.settings.overview.view.HabitSettingsActivity

/**
 * Scoped bindings are cached per component instance, so they live as long as the component built
 * for an activity.
 */
@ActivityScope
@Component
interface HabitActivityComponent {
    fun injectHabitsOverviewActivity(activity: HabitsOverviewActivity)
    fun injectHabitSettingsDetailActivity(activity: HabitSettingsDetailActivity)
    fun injectHabitSettingsActivity(activity: HabitSettingsActivity)
}
