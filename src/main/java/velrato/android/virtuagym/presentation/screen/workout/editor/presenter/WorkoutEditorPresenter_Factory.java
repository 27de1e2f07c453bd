/*
 * Implements Dagger's Factory contract for WorkoutEditorPresenter, so the injection graph calls
 * get() whenever this presenter must be provided.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutEditorPresenter_Factory implements Factory<WorkoutEditorPresenter> {
  @Override
  public WorkoutEditorPresenter get() {
    new WorkoutEditorPresenter();
    throw null;
  }
}
