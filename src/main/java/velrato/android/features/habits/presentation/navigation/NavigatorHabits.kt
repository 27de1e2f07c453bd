/*
 * Opens the habit screens from the injected activity. Each open or navigate method builds an
 * explicit Intent for one target activity and passes it to startActivityWithTransition, which
 * launches it and then applies the transition's enter and exit animations. The activity field must
 * be injected before any of these methods runs, or the lateinit access throws.
 */
package velrato.android.features.habits.presentation.navigation

import android.app.Activity
import android.content.Intent
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.presentation.screen.history.view.HabitsOverviewActivity
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity
import velrato.android.features.habits.presentation.screen.settings.overview.view.HabitSettingsActivity
import javax.inject.Inject

class NavigatorHabits @Inject constructor() {

    @Inject
    lateinit var activity: Activity

    fun openHabitSettings() {
        return startActivityWithTransition(
                Intent(activity, HabitSettingsActivity::class.java),
                ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openHabitSettingsDetail(habit: Habit) {
        val intent = Intent(activity, HabitSettingsDetailActivity::class.java)
        // The habit is passed as an extra under this key, so the detail screen must read the same
        // key. This putExtra overload only compiles if Habit is Parcelable or Serializable.
        intent.putExtra("extra_habit", habit)

        startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun navigateToHabitOverviewActivity() {
        startActivityWithTransition(
                Intent(activity, HabitsOverviewActivity::class.java),
                ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun startActivityWithTransition(intent: Intent, transition: ActivityTransition?) {
        activity.startActivity(intent)
        // The transition is applied right after startActivity so that it affects this launch. With
        // a null transition the platform's default animation is kept.
        transition?.let {
            activity.overridePendingTransition(transition.enterAnim, transition.exitAnim)
        }
    }
}
