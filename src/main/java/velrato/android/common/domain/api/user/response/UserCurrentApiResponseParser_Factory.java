/*
 * Dagger factory for UserCurrentApiResponseParser: get builds a new parser with its no-argument
 * constructor on every call, so nothing is cached or shared.
 */
package velrato.android.common.domain.api.user.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserCurrentApiResponseParser_Factory implements Factory<UserCurrentApiResponseParser> {
  @Override
  public UserCurrentApiResponseParser get() {
    return new UserCurrentApiResponseParser();
  }

  public static final class InstanceHolder {
  }
}
