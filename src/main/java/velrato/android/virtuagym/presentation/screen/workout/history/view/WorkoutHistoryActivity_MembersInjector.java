/*
 * Dagger MembersInjector for WorkoutHistoryActivity: injectMembers receives the activity after it
 * exists and is where its injected fields get set.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutHistoryActivity_MembersInjector implements MembersInjector<WorkoutHistoryActivity> {
  @Override
  public void injectMembers(WorkoutHistoryActivity instance) {
    throw null;
  }
}
