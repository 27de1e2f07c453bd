/*
 * Declares a view-scoped Dagger component that fills the injected fields of the habit dialogs and
 * widgets. The two dialogs shown here build it in onViewCreated through
 * CommonInjector.factory.createForView, passing their root view, then cast the result to this
 * interface and call their matching inject method.
 */
package velrato.android.features.habits.injection.component

import dagger.Component
import velrato.android.common.injection.scope.ViewScope
import velrato.android.features.habits.presentation.dialog.HabitCompletedDialog
import velrato.android.features.habits.presentation.dialog.HabitIntroductionDialog
import velrato.android.features.habits.presentation.widget.habitplanoverview.view.HabitPlanOverviewWidget
import velrato.android.features.habits.presentation.widget.habitsweekoverview.view.HabitsWeekOverviewWidget
import velrato.android.features.habits.presentation.widget.habitweek.view.HabitWeekWidgetView

@ViewScope
@Component
interface HabitViewComponent {
    /**
     * Dagger generates member injection from the declared parameter type, so an instance of a
     * subclass passed here gets only the fields of the declared class.
     */
    fun injectHabitIntroductionDialog(habitIntroductionDialog: HabitIntroductionDialog)
    fun injectHabitCompletedDialog(habitCompletedDialog: HabitCompletedDialog)
    fun injectHabitPlanOverviewWidget(habitPlanOverviewWidget: HabitPlanOverviewWidget)
    fun injectHabitWeekWidgetView(habitWeekWidgetView: HabitWeekWidgetView)
    fun injectHabitsWeekOverviewWidget(habitsWeekOverviewWidget: HabitsWeekOverviewWidget)
}
