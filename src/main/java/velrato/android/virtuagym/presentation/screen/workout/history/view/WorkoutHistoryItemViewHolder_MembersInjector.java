/*
 * Dagger MembersInjector for WorkoutHistoryItemViewHolder: injectMembers takes a view holder that
 * already exists and supplies its injected members instead of constructing one.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutHistoryItemViewHolder_MembersInjector implements MembersInjector<WorkoutHistoryItemViewHolder> {
  @Override
  public void injectMembers(WorkoutHistoryItemViewHolder instance) {
    throw null;
  }
}
