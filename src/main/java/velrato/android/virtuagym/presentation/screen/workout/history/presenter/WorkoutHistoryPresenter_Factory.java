/*
 * Implements Dagger's Factory contract for WorkoutHistoryPresenter, so the injection graph calls
 * get() whenever this presenter must be provided.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutHistoryPresenter_Factory implements Factory<WorkoutHistoryPresenter> {
  @Override
  public WorkoutHistoryPresenter get() {
    new WorkoutHistoryPresenter();
    throw null;
  }
}
