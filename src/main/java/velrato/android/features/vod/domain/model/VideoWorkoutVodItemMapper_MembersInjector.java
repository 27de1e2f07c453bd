/*
 * MembersInjector that Dagger uses for VideoWorkoutVodItemMapper, with injectMembers receiving an
 * already constructed mapper instance.
 */
package velrato.android.features.vod.domain.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class VideoWorkoutVodItemMapper_MembersInjector implements MembersInjector<VideoWorkoutVodItemMapper> {

  @Override
  public void injectMembers(VideoWorkoutVodItemMapper instance) {
    throw null;
  }
}
