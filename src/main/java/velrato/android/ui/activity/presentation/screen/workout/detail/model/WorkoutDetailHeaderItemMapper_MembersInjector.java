/*
 * Implements Dagger's MembersInjector contract for WorkoutDetailHeaderItemMapper, so a component
 * can pass an already built mapper instance to injectMembers.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutDetailHeaderItemMapper_MembersInjector implements MembersInjector<WorkoutDetailHeaderItemMapper> {
  @Override
  public void injectMembers(WorkoutDetailHeaderItemMapper instance) {
    throw null;
  }
}
