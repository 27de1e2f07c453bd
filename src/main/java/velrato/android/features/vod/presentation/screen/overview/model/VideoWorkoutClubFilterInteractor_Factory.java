/*
 * Dagger Factory binding for VideoWorkoutClubFilterInteractor; a component calls get() whenever
 * that interactor is requested as a dependency.
 */
package velrato.android.features.vod.presentation.screen.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class VideoWorkoutClubFilterInteractor_Factory implements Factory<VideoWorkoutClubFilterInteractor> {
  @Override
  public VideoWorkoutClubFilterInteractor get() {
    throw null;
  }
}
