/*
 * Dagger-generated members injector for HabitWeekWidgetView. injectMembers casts its Object
 * argument to the view, so passing another type throws ClassCastException.
 */
package velrato.android.features.habits.presentation.widget.habitweek.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HabitWeekWidgetView_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    HabitWeekWidgetView view = (HabitWeekWidgetView) instance;
    throw null;
  }
}
