/*
 * Dagger factory whose get() builds a new BannerApiResponseParser on every call, so no parser
 * instance is shared between injections.
 */
package velrato.android.common.domain.api.banner.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BannerApiResponseParser_Factory
    implements Factory<BannerApiResponseParser> {
  @Override
  public BannerApiResponseParser get() {
    return new BannerApiResponseParser();
  }

  public static final class InstanceHolder {
  }
}
