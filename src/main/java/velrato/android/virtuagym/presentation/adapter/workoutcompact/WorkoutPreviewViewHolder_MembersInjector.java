/*
 * Dagger-generated member injector for WorkoutPreviewViewHolder, which casts the Object handed to
 * injectMembers to that holder type.
 */
package velrato.android.virtuagym.presentation.adapter.workoutcompact;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutPreviewViewHolder_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    WorkoutPreviewViewHolder holder = (WorkoutPreviewViewHolder) instance;
    throw null;
  }
}
