/*
 * Dagger MembersInjector for ScheduleWorkoutPresenter: the graph passes an already constructed
 * presenter so that its injected members get filled.
 */
package velrato.android.virtuagym.presentation.screen.workout.schedule.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ScheduleWorkoutPresenter_MembersInjector implements MembersInjector<ScheduleWorkoutPresenter> {
  @Override
  public void injectMembers(ScheduleWorkoutPresenter instance) {
    throw null;
  }
}
