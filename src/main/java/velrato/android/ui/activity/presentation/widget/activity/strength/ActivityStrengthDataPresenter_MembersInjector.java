/*
 * Implements Dagger's MembersInjector contract for ActivityStrengthDataPresenter; injectMembers
 * targets an already-built presenter, keeping construction separate from injection.
 */
package velrato.android.ui.activity.presentation.widget.activity.strength;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityStrengthDataPresenter_MembersInjector implements MembersInjector<ActivityStrengthDataPresenter> {
  @Override
  public void injectMembers(ActivityStrengthDataPresenter instance) {
    throw null;
  }
}
