/*
 * Implements Dagger's Factory contract for HabitWeekInteractor; a component calls its get() to
 * obtain an instance.
 */
package velrato.android.features.habits.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HabitWeekInteractor_Factory implements Factory<HabitWeekInteractor> {
  @Override
  public HabitWeekInteractor get() {
    throw null;
  }
}
