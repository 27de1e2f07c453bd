/*
 * Dagger factory whose get() builds a new SocialUpdateApiResponseParser through its no-argument
 * constructor on every call, returned as Object.
 */
package velrato.android.common.domain.api.socialupdate.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SocialUpdateApiResponseParser_Factory
    implements Factory {
  @Override
  public Object get() {
    return new SocialUpdateApiResponseParser();
  }

  public static final class InstanceHolder {
  }
}
