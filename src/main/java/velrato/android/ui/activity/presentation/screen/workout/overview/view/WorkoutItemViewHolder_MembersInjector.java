/*
 * Implements Dagger's MembersInjector contract for WorkoutItemViewHolder, so a component can pass
 * a view holder that was already constructed to injectMembers.
 */
package velrato.android.ui.activity.presentation.screen.workout.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutItemViewHolder_MembersInjector implements MembersInjector<WorkoutItemViewHolder> {
  @Override
  public void injectMembers(WorkoutItemViewHolder instance) {
    throw null;
  }
}
