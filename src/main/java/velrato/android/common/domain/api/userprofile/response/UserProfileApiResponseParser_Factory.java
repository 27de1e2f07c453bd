/*
 * Dagger factory for UserProfileApiResponseParser: get builds a new parser with its no-argument
 * constructor on every call, so nothing is cached or shared.
 */
package velrato.android.common.domain.api.userprofile.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserProfileApiResponseParser_Factory implements Factory<UserProfileApiResponseParser> {
  @Override
  public UserProfileApiResponseParser get() {
    return new UserProfileApiResponseParser();
  }

  public static final class InstanceHolder {
  }
}
