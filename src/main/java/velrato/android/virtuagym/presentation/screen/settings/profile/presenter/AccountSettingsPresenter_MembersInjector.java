/*
 * Dagger MembersInjector for AccountSettingsPresenter: injectMembers throws a NullPointerException
 * as soon as it is called, leaving the given instance untouched.
 */
package velrato.android.virtuagym.presentation.screen.settings.profile.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AccountSettingsPresenter_MembersInjector implements MembersInjector<AccountSettingsPresenter> {
  @Override
  public void injectMembers(AccountSettingsPresenter instance) {
    throw null;
  }
}
