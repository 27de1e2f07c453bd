/*
 * Implements Dagger's MembersInjector contract for WorkoutDetailActivityItemRepository, so a
 * component can pass an already built repository instance to injectMembers for it.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutDetailActivityItemRepository_MembersInjector implements MembersInjector<WorkoutDetailActivityItemRepository> {
  @Override
  public void injectMembers(WorkoutDetailActivityItemRepository instance) {
    throw null;
  }
}
