/*
 * Dagger factory for PrivacySettingsPresenter; get() is the Factory method, and it calls the
 * presenter's no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PrivacySettingsPresenter_Factory implements Factory<PrivacySettingsPresenter> {
  @Override
  public PrivacySettingsPresenter get() {
    new PrivacySettingsPresenter();
    throw null;
  }
}
