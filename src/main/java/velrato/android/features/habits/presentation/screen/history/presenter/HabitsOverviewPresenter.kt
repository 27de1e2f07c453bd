/*
 * Drives the habits overview screen for one selected day. loadHabits runs on the presenter's
 * coroutine scope: it fetches the enabled habits for the week of selectedDay, turns each into a
 * widget item, and switches the view between loader, content and empty states. shiftDay moves
 * selectedDay by whole days, refreshes the titles and reloads. The view must be assigned before
 * either method runs, since almost every step calls it.
 */
package velrato.android.features.habits.presentation.screen.history.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.features.habits.domain.HabitCompletedDialogInteractor
import velrato.android.features.habits.domain.HabitWeekInteractor
import velrato.android.features.habits.presentation.navigation.NavigatorHabits
import velrato.android.features.habits.presentation.widget.habitweek.model.HabitWeekWidgetItem
import velrato.android.features.habits.presentation.widget.habitweek.model.HabitWeekWidgetItemFactory
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import java.util.Calendar
import javax.inject.Inject

class HabitsOverviewPresenter @Inject constructor() : ScreenPresenter() {

    lateinit var view: HabitsOverviewPresenter.View

    @Inject
    lateinit var navigator: NavigatorHabits

    @Inject
    lateinit var habitWeekInteractor: HabitWeekInteractor

    @Inject
    lateinit var habitWidgetFactory: HabitWeekWidgetItemFactory

    @Inject
    lateinit var habitCompletedDialogInteractor: HabitCompletedDialogInteractor

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    val subscriptions = CompositeSubscription()

    /**
     * Starts at the current moment and is changed only by shiftDay. loadHabits reads it both for
     * the fetch and for building each widget.
     */
    internal var selectedDay = Timestamp.now()

    fun loadHabits() {
        scope.launch {
            view.showLoader()

            val habitWeeks = habitWeekInteractor.getEnabledHabitsForWeek(selectedDay)

            val habitWidgets = habitWeeks.map {
                habitWidgetFactory.createHabitWidget(it, selectedDay)
            }

            view.hideLoader()

            if (habitWidgets.isNotEmpty()) {
                view.showContent()
                view.hideEmptyView()

                view.showHabitWeeks(habitWidgets)

                // Both dates are normalised to the start of their week. Any day in an earlier
                // week, such as one seven days back, shows the today label. The current week or a
                // later one hides it.
                val currentWeek = Timestamp.now().startOfWeek()
                val shownWeek = selectedDay.startOfWeek()

                if (shownWeek.isBefore(currentWeek)) {
                    view.showTodayLabel()
                } else {
                    view.hideTodayLabel()
                }
            } else {
                view.showEmptyView()
                view.hideContent()
            }

            // The completed-habit dialog is checked only while viewing the current week. This
            // check runs whether the list was empty or not.
            if (selectedDay.isSameWeek(Timestamp.now())) {
                habitCompletedDialogInteractor.checkAndShowDialog(habitWeeks)
            }
        }
    }

    fun shiftDay(days: Int) {
        // Adding the days on a Calendar lets month and year boundaries roll over. For example,
        // shiftDay(-1) from the first of a month lands on the last day of the previous month.
        val calendar = selectedDay.getCalendar(selectedDay)
        calendar.add(Calendar.DAY_OF_YEAR, days)
        selectedDay = Timestamp.fromMillis(calendar.timeInMillis)

        updateDateViews()
        loadHabits()
    }

    fun updateDateViews() {
        view.showDayTitle(selectedDay)
        view.showWeekTitle(selectedDay)
    }

    interface View {
        fun showLoader()
        fun hideLoader()
        fun showContent()
        fun hideContent()
        fun showEmptyView()
        fun hideEmptyView()
        fun showHabitWeeks(habits: List<HabitWeekWidgetItem>)
        fun showDayTitle(day: Timestamp)
        fun showWeekTitle(day: Timestamp)
        fun showTodayLabel()
        fun hideTodayLabel()
        fun showSelectedDate(date: Timestamp)
    }
}
