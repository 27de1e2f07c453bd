/*
 * Dagger MembersInjector for VideoWorkoutDetailPresenter: a component passes in an
 * already-constructed presenter so that its injectable members can be populated.
 */
package velrato.android.features.vod.presentation.screen.detail.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class VideoWorkoutDetailPresenter_MembersInjector implements MembersInjector<VideoWorkoutDetailPresenter> {
  @Override
  public void injectMembers(VideoWorkoutDetailPresenter instance) {
    throw null;
  }
}
