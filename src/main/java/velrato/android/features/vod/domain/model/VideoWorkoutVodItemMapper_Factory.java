/*
 * Dagger Factory for VideoWorkoutVodItemMapper, whose get starts by constructing a mapper with the
 * no-argument constructor.
 */
package velrato.android.features.vod.domain.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class VideoWorkoutVodItemMapper_Factory implements Factory<VideoWorkoutVodItemMapper> {

  @Override
  public VideoWorkoutVodItemMapper get() {
    new VideoWorkoutVodItemMapper();
    throw null;
  }
}
