/*
 * Implements Dagger's MembersInjector contract for ActivityListDisplayDensitySelectorView, so a
 * component can hand an existing view instance to injectMembers.
 */
package velrato.android.ui.activity.presentation.screen.training.onboarding.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityListDisplayDensitySelectorView_MembersInjector implements MembersInjector<ActivityListDisplayDensitySelectorView> {
  @Override
  public void injectMembers(ActivityListDisplayDensitySelectorView instance) {
    throw null;
  }
}
