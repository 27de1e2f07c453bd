/*
 * MembersInjector that Dagger uses for VideoWorkoutClubItemMapper, with injectMembers receiving an
 * already constructed mapper instance.
 */
package velrato.android.features.vod.domain.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class VideoWorkoutClubItemMapper_MembersInjector implements MembersInjector<VideoWorkoutClubItemMapper> {

  @Override
  public void injectMembers(VideoWorkoutClubItemMapper instance) {
    throw null;
  }
}
