/*
 * Implements Dagger's Factory contract for ScheduleWorkout, so a component can obtain that type by
 * calling get.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ScheduleWorkout_Factory implements Factory<ScheduleWorkout> {
  @Override
  public ScheduleWorkout get() {
    throw null;
  }
}
