/*
 * Implements Dagger's MembersInjector contract for CopyWorkout, letting a component pass an
 * existing CopyWorkout instance to injectMembers.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CopyWorkout_MembersInjector implements MembersInjector<CopyWorkout> {
  @Override
  public void injectMembers(CopyWorkout instance) {
    throw null;
  }
}
