/*
 * Dagger Factory for WorkoutHistoryAdapter: get() builds a new adapter with its no-argument
 * constructor on every call, so no adapter is shared through it.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutHistoryAdapter_Factory implements Factory<WorkoutHistoryAdapter> {
  @Override
  public WorkoutHistoryAdapter get() {
    return new WorkoutHistoryAdapter();
  }

  public static final class InstanceHolder {
  }
}
