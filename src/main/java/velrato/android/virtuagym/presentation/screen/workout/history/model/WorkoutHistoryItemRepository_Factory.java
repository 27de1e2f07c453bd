/*
 * Implements Dagger's Factory contract for WorkoutHistoryItemRepository, and the injection graph
 * calls get() to supply this repository.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutHistoryItemRepository_Factory implements Factory<WorkoutHistoryItemRepository> {
  @Override
  public WorkoutHistoryItemRepository get() {
    throw null;
  }
}
