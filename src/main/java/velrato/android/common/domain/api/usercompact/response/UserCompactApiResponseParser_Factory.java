/*
 * Dagger factory for UserCompactApiResponseParser: get builds a new parser with its no-argument
 * constructor on every call, so nothing is cached or shared.
 */
package velrato.android.common.domain.api.usercompact.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserCompactApiResponseParser_Factory implements Factory<UserCompactApiResponseParser> {
  @Override
  public UserCompactApiResponseParser get() {
    return new UserCompactApiResponseParser();
  }

  public static final class InstanceHolder {
  }
}
