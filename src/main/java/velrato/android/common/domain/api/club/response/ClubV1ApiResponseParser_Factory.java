/*
 * Dagger factory for ClubV1ApiResponseParser: get() delegates to newInstance(), so each call
 * yields a separate parser, while create() returns one shared factory.
 */
package velrato.android.common.domain.api.club.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubV1ApiResponseParser_Factory
    implements Factory<ClubV1ApiResponseParser> {
  @Override
  public ClubV1ApiResponseParser get() {
    return newInstance();
  }

  public static ClubV1ApiResponseParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClubV1ApiResponseParser newInstance() {
    return new ClubV1ApiResponseParser();
  }

  public static final class InstanceHolder {
    /**
     * Initialized once, on first use of InstanceHolder, so every create() call returns this same
     * factory.
     */
    private static final ClubV1ApiResponseParser_Factory INSTANCE = new ClubV1ApiResponseParser_Factory();

    private InstanceHolder() {
    }
  }
}
