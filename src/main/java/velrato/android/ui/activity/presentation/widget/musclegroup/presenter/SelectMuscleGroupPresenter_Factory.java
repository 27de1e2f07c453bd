/*
 * Dagger provider for SelectMuscleGroupPresenter; get runs the no-argument constructor, so its
 * work still happens, then throws without returning the object.
 */
package velrato.android.ui.activity.presentation.widget.musclegroup.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SelectMuscleGroupPresenter_Factory implements Factory<SelectMuscleGroupPresenter> {
  @Override
  public SelectMuscleGroupPresenter get() {
    new SelectMuscleGroupPresenter();
    throw null;
  }
}
