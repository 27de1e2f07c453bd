/*
 * Implements Dagger's Factory contract for WorkoutDetailHeaderItemMapper, so a component can
 * obtain that mapper by calling get on it.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutDetailHeaderItemMapper_Factory implements Factory<WorkoutDetailHeaderItemMapper> {
  @Override
  public WorkoutDetailHeaderItemMapper get() {
    throw null;
  }
}
