/*
 * Dagger component for fragment-scoped injection, obtained from
 * InjectorActivityUI.getFragmentComponent(fragment); each method fills the @Inject members of one
 * fragment or dialog type.
 */
package velrato.android.ui.activity.injection.component

import dagger.Component
import velrato.android.common.injection.scope.FragmentScope
import velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.view.FilterMuscleGroupBottomSheetFragment
import velrato.android.ui.activity.presentation.screen.musclegroups.ActivityMuscleGroupsFragment
import velrato.android.ui.activity.presentation.screen.workout.detail.view.header.WorkoutDetailHeaderDetailFragment
import velrato.android.ui.activity.presentation.widget.dialog.activity.WorkoutCompleted
import velrato.android.ui.activity.presentation.widget.dialog.activity.WorkoutPauseDialog
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.view.ActivityCalendarPageFragment

@FragmentScope
@Component
interface ActivityUIFragmentComponent {
    /**
     * Dialogs such as WorkoutCompleted and WorkoutPauseDialog are injected here, so they are treated as
     * fragments, not views.
     */
    fun injectWorkoutCompleted(target: WorkoutCompleted)
    /**
     * ActivityInstructionsDialog is listed in ActivityUIViewComponent instead, so which scope a
     * dialog gets depends on which component declares a method for it.
     */
    fun injectWorkoutPauseDialog(target: WorkoutPauseDialog)
    fun injectWorkoutDetailHeaderDetailFragment(target: WorkoutDetailHeaderDetailFragment)
    fun injectActivityCalendarPageFragment(target: ActivityCalendarPageFragment)
    fun injectFilterMuscleGroupBottomSheetFragment(target: FilterMuscleGroupBottomSheetFragment)
    fun injectMonthCalendarBottomSheetFragment(target: MonthCalendarBottomSheetFragment)
    fun injectActivityMuscleGroupsFragment(target: ActivityMuscleGroupsFragment)
}
