/*
 * Lets Dagger obtain SettingsPresenter objects through the Factory interface.
 */
package velrato.android.virtuagym.presentation.screen.settings.main.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  @Override
  public SettingsPresenter get() {
    new SettingsPresenter();
    // Throwing null raises NullPointerException, so the presenter created above is discarded.
    throw null;
  }
}
