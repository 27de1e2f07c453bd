/*
 * Dagger-generated Factory implementation for HabitWeekWidgetItemFactory, with get as the provider
 * entry point that Dagger calls.
 */
package velrato.android.features.habits.presentation.widget.habitweek.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HabitWeekWidgetItemFactory_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
