/*
 * Dagger member injector for SideBySideSelectMuscleGroupView; injectMembers sets no member of the
 * instance it is given and exits by throwing.
 */
package velrato.android.ui.activity.presentation.widget.musclegroup.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SideBySideSelectMuscleGroupView_MembersInjector implements MembersInjector<SideBySideSelectMuscleGroupView> {
  @Override
  public void injectMembers(SideBySideSelectMuscleGroupView instance) {
    throw null;
  }
}
