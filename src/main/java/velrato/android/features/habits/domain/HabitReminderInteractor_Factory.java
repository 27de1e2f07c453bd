/*
 * Implements Dagger's Factory contract for HabitReminderInteractor; a component calls its get()
 * whenever it needs an instance.
 */
package velrato.android.features.habits.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HabitReminderInteractor_Factory implements Factory<HabitReminderInteractor> {
  @Override
  public HabitReminderInteractor get() {
    throw null;
  }
}
