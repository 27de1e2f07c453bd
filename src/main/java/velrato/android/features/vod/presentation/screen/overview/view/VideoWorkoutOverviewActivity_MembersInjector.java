/*
 * MembersInjector for VideoWorkoutOverviewActivity; Android creates the activity, so Dagger
 * injects its members only after construction.
 */
package velrato.android.features.vod.presentation.screen.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class VideoWorkoutOverviewActivity_MembersInjector implements MembersInjector<VideoWorkoutOverviewActivity> {
  @Override
  public void injectMembers(VideoWorkoutOverviewActivity instance) {
    throw null;
  }
}
