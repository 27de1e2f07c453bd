/*
 * Dagger-generated members injector for HabitWeekWidgetItemFactory. injectMembers receives the
 * instance as Object and casts it, so any other type throws ClassCastException.
 */
package velrato.android.features.habits.presentation.widget.habitweek.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HabitWeekWidgetItemFactory_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    HabitWeekWidgetItemFactory factory = (HabitWeekWidgetItemFactory) instance;
    throw null;
  }
}
