/*
 * Implements Dagger's MembersInjector contract for MuscleGroupsUsedInteractor; injectMembers
 * operates on an existing interactor instead of constructing one.
 */
package velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MuscleGroupsUsedInteractor_MembersInjector implements MembersInjector<MuscleGroupsUsedInteractor> {
  @Override
  public void injectMembers(MuscleGroupsUsedInteractor instance) {
    throw null;
  }
}
