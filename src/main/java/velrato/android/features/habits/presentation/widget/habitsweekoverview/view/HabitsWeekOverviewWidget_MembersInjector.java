/*
 * Dagger-generated members injector for HabitsWeekOverviewWidget. injectMembers casts its Object
 * argument to the widget, so a mismatched type throws ClassCastException.
 */
package velrato.android.features.habits.presentation.widget.habitsweekoverview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HabitsWeekOverviewWidget_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    HabitsWeekOverviewWidget widget = (HabitsWeekOverviewWidget) instance;
    throw null;
  }
}
