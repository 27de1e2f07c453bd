/*
 * Implements Dagger's Factory contract for WorkoutHistoryModel, and the injection graph calls
 * get() to supply this model.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutHistoryModel_Factory implements Factory<WorkoutHistoryModel> {
  @Override
  public WorkoutHistoryModel get() {
    throw null;
  }
}
