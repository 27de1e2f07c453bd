/*
 * Dagger MembersInjector for WorkoutHistoryItemRepository: the graph hands it an existing
 * repository, and injectMembers fills that repository's injected members.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutHistoryItemRepository_MembersInjector implements MembersInjector<WorkoutHistoryItemRepository> {
  @Override
  public void injectMembers(WorkoutHistoryItemRepository instance) {
    throw null;
  }
}
