/*
 * Dagger member injector for MuscleGroupsView; injectMembers sets no member of the instance it is
 * given and exits by throwing.
 */
package velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MuscleGroupsView_MembersInjector implements MembersInjector<MuscleGroupsView> {
  @Override
  public void injectMembers(MuscleGroupsView instance) {
    throw null;
  }
}
