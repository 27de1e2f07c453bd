/*
 * Implements Dagger's Factory contract for HabitCompletedDialogInteractor; a component calls its
 * get() whenever it needs an instance.
 */
package velrato.android.features.habits.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HabitCompletedDialogInteractor_Factory implements Factory<HabitCompletedDialogInteractor> {
  @Override
  public HabitCompletedDialogInteractor get() {
    throw null;
  }
}
