/*
 * Dagger MembersInjector for WorkoutEditorActivity: injectMembers receives the activity after it
 * exists and is where its injected fields get set.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutEditorActivity_MembersInjector implements MembersInjector<WorkoutEditorActivity> {
  @Override
  public void injectMembers(WorkoutEditorActivity instance) {
    throw null;
  }
}
