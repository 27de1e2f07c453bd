/*
 * Implements Dagger's Factory contract for WorkoutDetailActivityItemMapper, so a component can
 * obtain that mapper by calling get on it.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutDetailActivityItemMapper_Factory implements Factory<WorkoutDetailActivityItemMapper> {
  @Override
  public WorkoutDetailActivityItemMapper get() {
    throw null;
  }
}
