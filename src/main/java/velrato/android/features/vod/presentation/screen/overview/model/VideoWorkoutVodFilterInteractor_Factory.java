/*
 * Dagger Factory binding for VideoWorkoutVodFilterInteractor; get() reads the interactor class's
 * static Companion field when a component requests the interactor.
 */
package velrato.android.features.vod.presentation.screen.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class VideoWorkoutVodFilterInteractor_Factory implements Factory<VideoWorkoutVodFilterInteractor> {
  @Override
  public VideoWorkoutVodFilterInteractor get() {
    Object companion = VideoWorkoutVodFilterInteractor.Companion;
    throw null;
  }
}
