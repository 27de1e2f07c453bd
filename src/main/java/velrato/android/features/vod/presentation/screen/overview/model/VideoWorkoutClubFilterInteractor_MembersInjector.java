/*
 * Dagger MembersInjector for VideoWorkoutClubFilterInteractor, the hook a component calls to
 * populate injectable members on an interactor instance it already holds.
 */
package velrato.android.features.vod.presentation.screen.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class VideoWorkoutClubFilterInteractor_MembersInjector implements MembersInjector<VideoWorkoutClubFilterInteractor> {
  @Override
  public void injectMembers(VideoWorkoutClubFilterInteractor instance) {
    throw null;
  }
}
