/*
 * Lets Dagger obtain HelpSettingsPresenter objects through the Factory interface used as a
 * provider.
 */
package velrato.android.virtuagym.presentation.screen.settings.help.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HelpSettingsPresenter_Factory implements Factory<HelpSettingsPresenter> {
  @Override
  public HelpSettingsPresenter get() {
    new HelpSettingsPresenter();
    // Throwing null raises NullPointerException, so the new presenter is never handed back.
    throw null;
  }
}
