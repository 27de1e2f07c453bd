/*
 * Implements HabitViewComponent with five inject methods, two for dialogs (habit completed, habit
 * introduction) and three for widgets (plan overview, week widget, week overview). No method reads
 * or writes a field of the object passed in. The week overview method constructs a
 * HabitsWeekOverviewWidgetPresenter and calls the lifecycle provider from ViewModule. The nested
 * Builder is an empty class.
 */
package velrato.android.features.habits.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.common.injection.module.ViewModule_ProvidesLifecycleFactory;
import velrato.android.features.habits.presentation.dialog.HabitCompletedDialog;
import velrato.android.features.habits.presentation.dialog.HabitIntroductionDialog;
import velrato.android.features.habits.presentation.widget.habitplanoverview.view.HabitPlanOverviewWidget;
import velrato.android.features.habits.presentation.widget.habitsweekoverview.presenter.HabitsWeekOverviewWidgetPresenter;
import velrato.android.features.habits.presentation.widget.habitsweekoverview.view.HabitsWeekOverviewWidget;
import velrato.android.features.habits.presentation.widget.habitweek.view.HabitWeekWidgetView;

import java.util.Objects;

@DaggerGenerated
public final class DaggerHabitViewComponent implements HabitViewComponent {

    @Override
    public void injectHabitCompletedDialog(HabitCompletedDialog habitCompletedDialog) {
        throw null;
    }

    @Override
    public void injectHabitIntroductionDialog(HabitIntroductionDialog habitIntroductionDialog) {
        throw null;
    }

    @Override
    public void injectHabitPlanOverviewWidget(HabitPlanOverviewWidget habitPlanOverviewWidget) {
        throw null;
    }

    @Override
    public void injectHabitWeekWidgetView(HabitWeekWidgetView habitWeekWidgetView) {
        Objects.requireNonNull(null);
        throw null;
    }

    /**
     * Creates a new presenter per call and calls
     * ViewModule_ProvidesLifecycleFactory.providesLifecycle with a null argument.
     */
    @Override
    public void injectHabitsWeekOverviewWidget(HabitsWeekOverviewWidget habitsWeekOverviewWidget) {
        new HabitsWeekOverviewWidgetPresenter();
        ViewModule_ProvidesLifecycleFactory.providesLifecycle(null);
        throw null;
    }

    /**
     * Empty nested class; it offers no setters and no build method.
     */
    public static final class Builder {
    }
}
