/*
 * Dagger MembersInjector for VideoWorkoutDetailActivity, called with an activity that Android has
 * already created, because the component does not construct activities itself.
 */
package velrato.android.features.vod.presentation.screen.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class VideoWorkoutDetailActivity_MembersInjector implements MembersInjector<VideoWorkoutDetailActivity> {
  @Override
  public void injectMembers(VideoWorkoutDetailActivity instance) {
    throw null;
  }
}
