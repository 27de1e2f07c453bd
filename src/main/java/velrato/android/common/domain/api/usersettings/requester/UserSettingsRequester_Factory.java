/*
 * Dagger factory for UserSettingsRequester; the generated component calls get whenever this type
 * must be supplied.
 */
package velrato.android.common.domain.api.usersettings.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserSettingsRequester_Factory implements Factory<UserSettingsRequester> {
  @Override
  public UserSettingsRequester get() {
    throw null;
  }
}
