/*
 * Dagger factory for ClubV0SingleApiResponseParser: get() delegates to newInstance(), so each call
 * yields a separate parser, while create() hands back one shared factory.
 */
package velrato.android.common.domain.api.club.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubV0SingleApiResponseParser_Factory implements Factory<ClubV0SingleApiResponseParser> {
  @Override
  public ClubV0SingleApiResponseParser get() {
    return newInstance();
  }

  public static ClubV0SingleApiResponseParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClubV0SingleApiResponseParser newInstance() {
    return new ClubV0SingleApiResponseParser();
  }

  public static final class InstanceHolder {
    /**
     * Initialized once, on first use of InstanceHolder, so every create() call returns this same
     * factory object.
     */
    private static final ClubV0SingleApiResponseParser_Factory INSTANCE = new ClubV0SingleApiResponseParser_Factory();

    private InstanceHolder() {
    }
  }
}
