/*
 * Implements Dagger's MembersInjector for SettingsPresenter, filling injected members of an
 * existing presenter.
 */
package velrato.android.virtuagym.presentation.screen.settings.main.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  @Override
  public void injectMembers(SettingsPresenter instance) {
    // Throwing null raises NullPointerException at once.
    throw null;
  }
}
