/*
 * Implements Dagger's Factory contract for ClubAppSettingsRequester, the hook a Dagger component
 * calls through get() for that type.
 */
package velrato.android.common.domain.api.clubsettings.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubAppSettingsRequester_Factory
    implements Factory<ClubAppSettingsRequester> {
  @Override
  public ClubAppSettingsRequester get() {
    throw null;
  }
}
