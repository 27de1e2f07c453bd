/*
 * Implements Dagger's Factory contract for ScheduleWorkoutPresenter, so the injection graph calls
 * get() whenever this presenter must be provided.
 */
package velrato.android.virtuagym.presentation.screen.workout.schedule.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ScheduleWorkoutPresenter_Factory implements Factory<ScheduleWorkoutPresenter> {
  @Override
  public ScheduleWorkoutPresenter get() {
    new ScheduleWorkoutPresenter();
    throw null;
  }
}
