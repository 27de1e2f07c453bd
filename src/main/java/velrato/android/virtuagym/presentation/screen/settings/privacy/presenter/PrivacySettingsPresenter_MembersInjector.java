/*
 * Dagger members injector for PrivacySettingsPresenter; injectMembers receives a presenter
 * instance that already exists instead of building one.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PrivacySettingsPresenter_MembersInjector implements MembersInjector<PrivacySettingsPresenter> {
  @Override
  public void injectMembers(PrivacySettingsPresenter instance) {
    throw null;
  }
}
