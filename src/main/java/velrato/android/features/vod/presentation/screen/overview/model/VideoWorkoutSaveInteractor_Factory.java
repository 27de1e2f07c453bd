/*
 * Dagger Factory binding for VideoWorkoutSaveInteractor, with get() as the entry point a component
 * uses to obtain one.
 */
package velrato.android.features.vod.presentation.screen.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class VideoWorkoutSaveInteractor_Factory implements Factory<VideoWorkoutSaveInteractor> {
  @Override
  public VideoWorkoutSaveInteractor get() {
    throw null;
  }
}
