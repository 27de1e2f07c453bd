/*
 * Dagger factory whose get() builds a new ClubAppSettingsApiResponseParser on every call, so no
 * parser instance is shared between separate injections or component users.
 */
package velrato.android.common.domain.api.clubsettings.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubAppSettingsApiResponseParser_Factory
    implements Factory<ClubAppSettingsApiResponseParser> {
  @Override
  public ClubAppSettingsApiResponseParser get() {
    return new ClubAppSettingsApiResponseParser();
  }

  public static final class InstanceHolder {
  }
}
