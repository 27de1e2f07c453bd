/*
 * Implements Dagger's Factory contract for WorkoutEditorModifyModePresenter, so the injection
 * graph calls get() when it must supply this presenter.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view.modifymode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutEditorModifyModePresenter_Factory implements Factory<WorkoutEditorModifyModePresenter> {
  @Override
  public WorkoutEditorModifyModePresenter get() {
    throw null;
  }
}
