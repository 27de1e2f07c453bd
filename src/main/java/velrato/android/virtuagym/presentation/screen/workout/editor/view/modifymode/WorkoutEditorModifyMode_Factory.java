/*
 * Implements Dagger's Factory contract for WorkoutEditorModifyMode, and get() is the entry point
 * the injection graph uses to obtain this type.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view.modifymode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutEditorModifyMode_Factory implements Factory<WorkoutEditorModifyMode> {
  @Override
  public WorkoutEditorModifyMode get() {
    throw null;
  }
}
