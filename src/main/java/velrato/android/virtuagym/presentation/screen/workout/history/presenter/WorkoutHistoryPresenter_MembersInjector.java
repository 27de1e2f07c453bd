/*
 * Dagger MembersInjector for WorkoutHistoryPresenter: the graph passes an already constructed
 * presenter so that its injected members get filled.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutHistoryPresenter_MembersInjector implements MembersInjector<WorkoutHistoryPresenter> {
  @Override
  public void injectMembers(WorkoutHistoryPresenter instance) {
    throw null;
  }
}
