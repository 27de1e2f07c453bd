/*
 * MembersInjector that a Dagger component uses to fill the injectable members of an already-built
 * VideoWorkoutOverviewPresenter instance passed to it.
 */
package velrato.android.features.vod.presentation.screen.overview.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class VideoWorkoutOverviewPresenter_MembersInjector implements MembersInjector<VideoWorkoutOverviewPresenter> {
  @Override
  public void injectMembers(VideoWorkoutOverviewPresenter instance) {
    throw null;
  }
}
