/*
 * Dagger members injector for UserSettingsRequester; injectMembers is called on an already
 * constructed instance to fill its injected members.
 */
package velrato.android.common.domain.api.usersettings.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserSettingsRequester_MembersInjector
    implements MembersInjector<UserSettingsRequester> {

  @Override
  public void injectMembers(UserSettingsRequester instance) {
    throw null;
  }
}
