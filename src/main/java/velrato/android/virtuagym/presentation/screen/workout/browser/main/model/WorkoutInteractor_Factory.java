/*
 * Dagger Factory for WorkoutInteractor whose get executes throw null, raising NullPointerException
 * instead of returning an instance.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutInteractor_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
