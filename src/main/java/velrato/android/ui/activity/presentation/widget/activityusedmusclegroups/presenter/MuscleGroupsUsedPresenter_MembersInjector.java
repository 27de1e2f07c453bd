/*
 * Implements Dagger's MembersInjector contract for MuscleGroupsUsedPresenter, where injectMembers
 * works on a presenter instance supplied by the caller.
 */
package velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MuscleGroupsUsedPresenter_MembersInjector implements MembersInjector<MuscleGroupsUsedPresenter> {
  @Override
  public void injectMembers(MuscleGroupsUsedPresenter instance) {
    throw null;
  }
}
