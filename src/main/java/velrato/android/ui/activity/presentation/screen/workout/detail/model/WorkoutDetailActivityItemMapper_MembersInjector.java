/*
 * Implements Dagger's MembersInjector contract for WorkoutDetailActivityItemMapper, so a component
 * can pass an already built mapper instance to injectMembers.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutDetailActivityItemMapper_MembersInjector implements MembersInjector<WorkoutDetailActivityItemMapper> {
  @Override
  public void injectMembers(WorkoutDetailActivityItemMapper instance) {
    throw null;
  }
}
