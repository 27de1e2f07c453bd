/*
 * Dagger MembersInjector for AccountSettingsActivity: injectMembers throws a NullPointerException
 * as soon as it is called, leaving the given activity untouched.
 */
package velrato.android.virtuagym.presentation.screen.settings.profile.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AccountSettingsActivity_MembersInjector implements MembersInjector<AccountSettingsActivity> {
  @Override
  public void injectMembers(AccountSettingsActivity instance) {
    throw null;
  }
}
