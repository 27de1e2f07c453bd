/*
 * MembersInjector for VideoWorkoutCollectionWidget, through which Dagger fills the injectable
 * members of a widget instance that already exists.
 */
package velrato.android.features.vod.presentation.widget.videocollection.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class VideoWorkoutCollectionWidget_MembersInjector implements MembersInjector<VideoWorkoutCollectionWidget> {
  @Override
  public void injectMembers(VideoWorkoutCollectionWidget instance) {
    throw null;
  }
}
