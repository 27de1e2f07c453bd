/*
 * Dagger Factory bound to the VideoWorkoutClubItemMapper type, whose get method is its only
 * member.
 */
package velrato.android.features.vod.domain.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class VideoWorkoutClubItemMapper_Factory implements Factory<VideoWorkoutClubItemMapper> {

  @Override
  public VideoWorkoutClubItemMapper get() {
    throw null;
  }
}
