/*
 * Dagger member injector for SelectMuscleGroupPresenter; injectMembers sets no member of the
 * instance it is given and exits by throwing.
 */
package velrato.android.ui.activity.presentation.widget.musclegroup.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SelectMuscleGroupPresenter_MembersInjector implements MembersInjector<SelectMuscleGroupPresenter> {
  @Override
  public void injectMembers(SelectMuscleGroupPresenter instance) {
    throw null;
  }
}
