/*
 * Dagger Factory for VideoOnDemandDataMapper, built with the no-argument constructor and no
 * dependencies.
 */
package velrato.android.features.vod.domain.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class VideoOnDemandDataMapper_Factory implements Factory<VideoOnDemandDataMapper> {

  /**
   * Each call creates a separate mapper, and nothing is cached between calls.
   */
  @Override
  public VideoOnDemandDataMapper get() {
    return new VideoOnDemandDataMapper();
  }

  public static final class InstanceHolder {
  }
}
