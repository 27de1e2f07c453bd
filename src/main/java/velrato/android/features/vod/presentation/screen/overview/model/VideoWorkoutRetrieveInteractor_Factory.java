/*
 * Factory binding that a Dagger component calls through get() each time it needs a
 * VideoWorkoutRetrieveInteractor dependency.
 */
package velrato.android.features.vod.presentation.screen.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class VideoWorkoutRetrieveInteractor_Factory implements Factory<VideoWorkoutRetrieveInteractor> {
  @Override
  public VideoWorkoutRetrieveInteractor get() {
    throw null;
  }
}
