/*
 * Holds the habit navigator and interactor injected for the plan overview widget, plus the view
 * that receives habit lists; view is lateinit and must be assigned before anything reads it.
 */
package velrato.android.features.habits.presentation.widget.habitplanoverview.presenter

import velrato.android.common.presentation.base.Presenter
import velrato.android.features.habits.domain.HabitInteractor
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.presentation.navigation.NavigatorHabits
import javax.inject.Inject

class HabitPlanOverviewWidgetPresenter @Inject constructor() : Presenter() {

    interface View {
        fun showHabits(habits: List<Habit>)
    }

    @Inject
    lateinit var navigator: NavigatorHabits

    @Inject
    lateinit var habitInteractor: HabitInteractor

    lateinit var view: View
}
