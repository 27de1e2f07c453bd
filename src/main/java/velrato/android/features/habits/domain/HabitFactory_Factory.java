/*
 * Implements Dagger's Factory contract for HabitFactory; a component calls get() to obtain an
 * instance.
 */
package velrato.android.features.habits.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HabitFactory_Factory implements Factory<HabitFactory> {
  @Override
  public HabitFactory get() {
    throw null;
  }
}
