/*
 * Implements Dagger's Factory contract for WorkoutDetailActivityItemRepository, so a component can
 * obtain that repository by calling get on this factory.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutDetailActivityItemRepository_Factory implements Factory<WorkoutDetailActivityItemRepository> {
  @Override
  public WorkoutDetailActivityItemRepository get() {
    throw null;
  }
}
