/*
 * MembersInjector through which a Dagger component fills the injectable members of a
 * VideoWorkoutSaveInteractor it already holds.
 */
package velrato.android.features.vod.presentation.screen.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class VideoWorkoutSaveInteractor_MembersInjector implements MembersInjector<VideoWorkoutSaveInteractor> {
  @Override
  public void injectMembers(VideoWorkoutSaveInteractor instance) {
    throw null;
  }
}
