/*
 * Dagger Factory for AccountSettingsPresenter: get calls the no-argument constructor, discards
 * that object, and then throws a NullPointerException instead of returning it.
 */
package velrato.android.virtuagym.presentation.screen.settings.profile.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AccountSettingsPresenter_Factory implements Factory<AccountSettingsPresenter> {
  @Override
  public AccountSettingsPresenter get() {
    new AccountSettingsPresenter();
    throw null;
  }
}
