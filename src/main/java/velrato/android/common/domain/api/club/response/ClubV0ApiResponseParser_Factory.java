/*
 * Dagger factory for ClubV0ApiResponseParser: get() delegates to newInstance(), so each call
 * yields a separate parser, while create() returns one shared factory.
 */
package velrato.android.common.domain.api.club.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubV0ApiResponseParser_Factory
    implements Factory<ClubV0ApiResponseParser> {
  @Override
  public ClubV0ApiResponseParser get() {
    return newInstance();
  }

  public static ClubV0ApiResponseParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClubV0ApiResponseParser newInstance() {
    return new ClubV0ApiResponseParser();
  }

  public static final class InstanceHolder {
    /**
     * Initialized once, on first use of InstanceHolder, so every create() call returns this same
     * factory.
     */
    private static final ClubV0ApiResponseParser_Factory INSTANCE = new ClubV0ApiResponseParser_Factory();

    private InstanceHolder() {
    }
  }
}
