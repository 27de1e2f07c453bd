/*
 * Implements Dagger's Factory contract for CopyWorkout, so a component can obtain that type by
 * calling get.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CopyWorkout_Factory implements Factory<CopyWorkout> {
  @Override
  public CopyWorkout get() {
    throw null;
  }
}
