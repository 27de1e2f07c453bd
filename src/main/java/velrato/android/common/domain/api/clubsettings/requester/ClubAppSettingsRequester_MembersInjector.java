/*
 * Implements Dagger's MembersInjector contract for ClubAppSettingsRequester, the hook a Dagger
 * component calls to fill injectable members of an existing instance.
 */
package velrato.android.common.domain.api.clubsettings.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubAppSettingsRequester_MembersInjector
    implements MembersInjector<ClubAppSettingsRequester> {
  @Override
  public void injectMembers(ClubAppSettingsRequester instance) {
    throw null;
  }
}
