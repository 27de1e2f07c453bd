/*
 * Implements Dagger's MembersInjector contract for WorkoutEditorPresenter: the graph passes an
 * already constructed presenter so its injected members get filled.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutEditorPresenter_MembersInjector implements MembersInjector<WorkoutEditorPresenter> {
  @Override
  public void injectMembers(WorkoutEditorPresenter instance) {
    throw null;
  }
}
