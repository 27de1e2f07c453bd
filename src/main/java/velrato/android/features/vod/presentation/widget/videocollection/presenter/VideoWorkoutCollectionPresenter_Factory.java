/*
 * Dagger Factory binding for VideoWorkoutCollectionPresenter, whose get() runs the no-argument
 * constructor whenever a component requests that presenter.
 */
package velrato.android.features.vod.presentation.widget.videocollection.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class VideoWorkoutCollectionPresenter_Factory implements Factory<VideoWorkoutCollectionPresenter> {
  @Override
  public VideoWorkoutCollectionPresenter get() {
    new VideoWorkoutCollectionPresenter();
    throw null;
  }
}
