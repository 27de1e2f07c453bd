/*
 * MembersInjector for VideoWorkoutVodFilterInteractor, used by a Dagger component to populate
 * injectable members on an interactor that is already constructed.
 */
package velrato.android.features.vod.presentation.screen.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class VideoWorkoutVodFilterInteractor_MembersInjector implements MembersInjector<VideoWorkoutVodFilterInteractor> {
  @Override
  public void injectMembers(VideoWorkoutVodFilterInteractor instance) {
    throw null;
  }
}
