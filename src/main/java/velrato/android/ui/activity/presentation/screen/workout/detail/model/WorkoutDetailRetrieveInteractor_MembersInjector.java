/*
 * Implements Dagger's MembersInjector contract for WorkoutDetailRetrieveInteractor, so a component
 * can pass an already built interactor instance to injectMembers.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutDetailRetrieveInteractor_MembersInjector implements MembersInjector<WorkoutDetailRetrieveInteractor> {
  @Override
  public void injectMembers(WorkoutDetailRetrieveInteractor instance) {
    throw null;
  }
}
