/*
 * Implements Dagger's MembersInjector contract for ScheduleWorkout, so a component can pass an
 * already built ScheduleWorkout instance to injectMembers.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ScheduleWorkout_MembersInjector implements MembersInjector<ScheduleWorkout> {
  @Override
  public void injectMembers(ScheduleWorkout instance) {
    throw null;
  }
}
