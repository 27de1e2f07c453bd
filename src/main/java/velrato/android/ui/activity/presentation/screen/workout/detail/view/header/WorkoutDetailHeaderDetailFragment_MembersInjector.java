/*
 * Implements Dagger's MembersInjector contract for WorkoutDetailHeaderDetailFragment, so a
 * component can pass a fragment that the platform already created to injectMembers.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.view.header;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutDetailHeaderDetailFragment_MembersInjector implements MembersInjector<WorkoutDetailHeaderDetailFragment> {
  @Override
  public void injectMembers(WorkoutDetailHeaderDetailFragment instance) {
    throw null;
  }
}
