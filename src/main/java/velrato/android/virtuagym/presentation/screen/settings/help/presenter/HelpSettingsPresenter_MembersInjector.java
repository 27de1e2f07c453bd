/*
 * Implements Dagger's MembersInjector for HelpSettingsPresenter, the hook for filling members
 * after construction.
 */
package velrato.android.virtuagym.presentation.screen.settings.help.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HelpSettingsPresenter_MembersInjector implements MembersInjector<HelpSettingsPresenter> {
  @Override
  public void injectMembers(HelpSettingsPresenter instance) {
    // Throwing null raises NullPointerException, so no member is assigned.
    throw null;
  }
}
