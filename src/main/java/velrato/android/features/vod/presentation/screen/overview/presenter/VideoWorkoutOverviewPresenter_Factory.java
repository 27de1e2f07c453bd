/*
 * Dagger Factory binding for VideoWorkoutOverviewPresenter; get() calls the presenter's
 * no-argument constructor when a component asks for one.
 */
package velrato.android.features.vod.presentation.screen.overview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class VideoWorkoutOverviewPresenter_Factory implements Factory<VideoWorkoutOverviewPresenter> {
  @Override
  public VideoWorkoutOverviewPresenter get() {
    new VideoWorkoutOverviewPresenter();
    throw null;
  }
}
