/*
 * Dagger Factory binding for VideoWorkoutDetailPresenter, whose get() invokes the presenter's
 * no-argument constructor when a component requests one.
 */
package velrato.android.features.vod.presentation.screen.detail.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class VideoWorkoutDetailPresenter_Factory implements Factory<VideoWorkoutDetailPresenter> {
  @Override
  public VideoWorkoutDetailPresenter get() {
    new VideoWorkoutDetailPresenter();
    throw null;
  }
}
