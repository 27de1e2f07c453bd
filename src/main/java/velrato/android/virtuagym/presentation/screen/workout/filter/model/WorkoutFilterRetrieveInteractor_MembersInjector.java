/*
 * Dagger MembersInjector for WorkoutFilterRetrieveInteractor: the graph hands it an existing
 * interactor, and injectMembers fills that interactor's injected members.
 */
package velrato.android.virtuagym.presentation.screen.workout.filter.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutFilterRetrieveInteractor_MembersInjector implements MembersInjector<WorkoutFilterRetrieveInteractor> {
  @Override
  public void injectMembers(WorkoutFilterRetrieveInteractor instance) {
    throw null;
  }
}
