/*
 * Holds the state of the habit settings detail screen: injected collaborators, the bound view, the
 * item being edited and an optional daily-goal override.
 * HabitSettingsDetailPresenterOnFinishClosure reads these fields through with(presenter), so view
 * and settingsDetailItem must be assigned before it runs, otherwise lateinit access throws.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.features.habits.domain.HabitFactory
import velrato.android.features.habits.domain.db.habit.HabitDataMapper
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.presentation.screen.settings.detail.model.HabitSettingsDetailInteractor
import velrato.android.features.habits.presentation.screen.settings.detail.model.HabitSettingsDetailItem

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class HabitSettingsDetailPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var habitFactory: HabitFactory

    @Inject
    lateinit var habitDataMapper: HabitDataMapper

    @Inject
    lateinit var habitSettingsDetailInteractor: HabitSettingsDetailInteractor

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    lateinit var view: View

    val subscriptions = CompositeSubscription()

    lateinit var settingsDetailItem: HabitSettingsDetailItem

    interface View {
        fun showLoading()
        fun close()
        fun showDescription(item: HabitSettingsDetailItem)
        fun showAdvice(item: HabitSettingsDetailItem)
        fun showDailyGoalMinimum(item: HabitSettingsDetailItem, amount: Float)
        fun showDailyGoalMaximum(item: HabitSettingsDetailItem, amount: Float)
        fun showDailyGoalEditor()
        fun showDailyGoalUnit(item: HabitSettingsDetailItem)
        fun showPreferredDays(days: Set<Habit.Day>)
        fun getHabit(): Habit
        /**
         * Returns raw indices; saving maps each to the Habit.Day with that dayIndex and drops
         * indices that match none.
         */
        fun getSelectedDayIndices(): Set<Int>
    }

    /**
     * Null means saving uses the habit's own dailyGoal; otherwise this value wins, e.g. an
     * override of 3.0 over a stored goal of 2.0 saves 3.0.
     */
    var dailyGoalOverride: Float? = null
}
