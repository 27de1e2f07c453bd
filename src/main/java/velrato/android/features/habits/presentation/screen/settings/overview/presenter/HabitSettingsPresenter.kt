/*
 * Holds the dependencies and the view reference for the habit settings screen. The load, enable
 * and disable classes in this package read its habitsSettingsInteractor, habitInteractor and view
 * fields. All of these are lateinit, so they must be assigned before any of those classes run, or
 * reading them throws.
 */
package velrato.android.features.habits.presentation.screen.settings.overview.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.features.habits.domain.HabitInteractor
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.presentation.navigation.NavigatorHabits
import velrato.android.features.habits.presentation.screen.settings.overview.model.HabitSettingsInteractor
import velrato.android.features.habits.presentation.screen.settings.overview.model.HabitSettingsItem

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class HabitSettingsPresenter @Inject constructor() :
    ScreenPresenter() {

    @Inject
    lateinit var habitsSettingsInteractor: HabitSettingsInteractor

    @Inject
    lateinit var habitInteractor: HabitInteractor

    @Inject
    lateinit var navigator: NavigatorHabits

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    lateinit var view: View

    val subscriptions = CompositeSubscription()

    /**
     * Implemented by the screen, which receives the built rows through showHabits.
     */
    interface View {
        fun showHabits(habits: List<HabitSettingsItem>)
        fun getHabitTitle(habit: Habit): String
    }
}
