/*
 * Dagger Factory for VideoOnDemandRequester, built with the no-argument constructor and no
 * injected dependencies.
 */
package velrato.android.features.vod.domain.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class VideoOnDemandRequester_Factory implements Factory<VideoOnDemandRequester> {

  /**
   * Each call creates a new requester and caches nothing, so no two callers share one.
   */
  @Override
  public VideoOnDemandRequester get() {
    return new VideoOnDemandRequester();
  }

  public static final class InstanceHolder {
  }
}
