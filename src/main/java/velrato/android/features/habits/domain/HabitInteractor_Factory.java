/*
 * Implements Dagger's Factory contract for HabitInteractor; a component calls get() to obtain an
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
public final class HabitInteractor_Factory implements Factory<HabitInteractor> {
  @Override
  public HabitInteractor get() {
    throw null;
  }
}
