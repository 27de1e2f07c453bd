/*
 * MembersInjector for VideoWorkoutViewHolder, letting Dagger populate injectable members on a view
 * holder instance passed in after construction.
 */
package velrato.android.features.vod.presentation.screen.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class VideoWorkoutViewHolder_MembersInjector implements MembersInjector<VideoWorkoutViewHolder> {
  @Override
  public void injectMembers(VideoWorkoutViewHolder instance) {
    throw null;
  }
}
