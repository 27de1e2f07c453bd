/*
 * Dagger member injector for RotatingSelectMuscleGroupView; injectMembers sets no member of the
 * instance it is given and exits by throwing.
 */
package velrato.android.ui.activity.presentation.widget.musclegroup.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RotatingSelectMuscleGroupView_MembersInjector implements MembersInjector<RotatingSelectMuscleGroupView> {
  @Override
  public void injectMembers(RotatingSelectMuscleGroupView instance) {
    throw null;
  }
}
