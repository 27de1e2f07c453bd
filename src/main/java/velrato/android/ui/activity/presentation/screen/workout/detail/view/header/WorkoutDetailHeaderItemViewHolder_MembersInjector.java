/*
 * Implements Dagger's MembersInjector contract for WorkoutDetailHeaderItemViewHolder, so a
 * component can pass a view holder that was already constructed to injectMembers.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.view.header;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutDetailHeaderItemViewHolder_MembersInjector implements MembersInjector<WorkoutDetailHeaderItemViewHolder> {
  @Override
  public void injectMembers(WorkoutDetailHeaderItemViewHolder instance) {
    throw null;
  }
}
