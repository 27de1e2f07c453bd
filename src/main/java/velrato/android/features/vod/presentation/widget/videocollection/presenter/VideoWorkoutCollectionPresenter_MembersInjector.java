/*
 * MembersInjector for VideoWorkoutCollectionPresenter; a Dagger component passes a constructed
 * presenter in to have its injectable members set.
 */
package velrato.android.features.vod.presentation.widget.videocollection.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class VideoWorkoutCollectionPresenter_MembersInjector implements MembersInjector<VideoWorkoutCollectionPresenter> {
  @Override
  public void injectMembers(VideoWorkoutCollectionPresenter instance) {
    throw null;
  }
}
