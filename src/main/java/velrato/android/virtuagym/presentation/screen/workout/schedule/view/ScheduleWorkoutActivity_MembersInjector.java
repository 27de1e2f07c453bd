/*
 * Implements Dagger's MembersInjector contract for ScheduleWorkoutActivity, the step that fills
 * injected members of an activity built elsewhere.
 */
package velrato.android.virtuagym.presentation.screen.workout.schedule.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScheduleWorkoutActivity_MembersInjector implements MembersInjector<ScheduleWorkoutActivity> {
  // Throwing null raises a NullPointerException, so each call fails before any field is set.
  @Override
  public void injectMembers(ScheduleWorkoutActivity instance) {
    throw null;
  }
}
