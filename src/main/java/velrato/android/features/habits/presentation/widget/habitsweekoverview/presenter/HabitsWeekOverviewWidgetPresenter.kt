/*
 * Keeps the injected dependencies and the last loaded habit weeks for the habits week overview
 * widget. The widget, which implements View, reads these fields and drives the callbacks itself.
 */
package velrato.android.features.habits.presentation.widget.habitsweekoverview.presenter

import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.base.Presenter
import velrato.android.features.habits.domain.HabitWeekInteractor
import velrato.android.features.habits.domain.model.habit.HabitWeek
import velrato.android.features.habits.presentation.navigation.NavigatorHabits
import javax.inject.Inject

class HabitsWeekOverviewWidgetPresenter @Inject constructor() : Presenter() {
    /**
     * Must be assigned before any callback runs. The widget assigns itself here during its own
     * construction.
     */
    lateinit var view: View

    @Inject lateinit var navigatorHabits: NavigatorHabits
    @Inject lateinit var habitWeekInteractor: HabitWeekInteractor
    @Inject lateinit var clubFeatures: ClubFeatures

    /**
     * Replaced on every load, including with an empty list.
     */
    var habitWeeks: List<HabitWeek> = emptyList()

    interface View {
        fun showEnabledHabits()
        fun hideEnabledHabits()
        fun hideDisabledHabits()
        fun showDisabledHabits()
        fun showHabits(habitWeeks: List<HabitWeek>)
        fun hideContent()
        fun showContent()
    }
}
