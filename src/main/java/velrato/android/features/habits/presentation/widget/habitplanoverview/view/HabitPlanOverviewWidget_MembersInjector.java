/*
 * Dagger-generated members injector for HabitPlanOverviewWidget. injectMembers casts its Object
 * argument to the widget, so passing another type throws ClassCastException.
 */
package velrato.android.features.habits.presentation.widget.habitplanoverview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HabitPlanOverviewWidget_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    HabitPlanOverviewWidget widget = (HabitPlanOverviewWidget) instance;
    throw null;
  }
}
