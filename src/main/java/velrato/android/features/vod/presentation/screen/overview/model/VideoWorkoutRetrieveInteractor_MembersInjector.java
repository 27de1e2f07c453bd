/*
 * MembersInjector for VideoWorkoutRetrieveInteractor; Dagger hands it an existing interactor so
 * that the injectable fields and methods on it can be filled.
 */
package velrato.android.features.vod.presentation.screen.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class VideoWorkoutRetrieveInteractor_MembersInjector implements MembersInjector<VideoWorkoutRetrieveInteractor> {
  @Override
  public void injectMembers(VideoWorkoutRetrieveInteractor instance) {
    throw null;
  }
}
