/*
 * Dagger MembersInjector for WorkoutImageViewHolder, the type nested inside
 * WorkoutEditorImagesAdapter: injectMembers fills the injected members of an existing holder
 * instance.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutEditorImagesAdapter_WorkoutImageViewHolder_MembersInjector implements MembersInjector<WorkoutEditorImagesAdapter.WorkoutImageViewHolder> {
  @Override
  public void injectMembers(WorkoutEditorImagesAdapter.WorkoutImageViewHolder instance) {
    throw null;
  }
}
