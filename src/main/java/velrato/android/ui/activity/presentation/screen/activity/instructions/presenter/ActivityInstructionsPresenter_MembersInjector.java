/*
 * Dagger MembersInjector for ActivityInstructionsPresenter, declaring injectMembers, whose single
 * parameter is an existing presenter instance.
 */
package velrato.android.ui.activity.presentation.screen.activity.instructions.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityInstructionsPresenter_MembersInjector implements MembersInjector<ActivityInstructionsPresenter> {
  @Override
  public void injectMembers(ActivityInstructionsPresenter instance) {
    throw null;
  }
}
