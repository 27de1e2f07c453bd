/*
 * Dagger MembersInjector for WorkoutHistoryModel: the graph hands it an existing model instance,
 * and injectMembers fills that model's injected members.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutHistoryModel_MembersInjector implements MembersInjector<WorkoutHistoryModel> {
  @Override
  public void injectMembers(WorkoutHistoryModel instance) {
    throw null;
  }
}
