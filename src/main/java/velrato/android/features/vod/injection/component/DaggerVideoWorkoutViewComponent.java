/*
 * Implements VideoWorkoutViewComponent for views, with one injection method for the overview's
 * VideoWorkoutViewHolder and another for VideoWorkoutCollectionWidget. Neither method reads or
 * sets any field of its argument, and the nested Builder has no members.
 */
package velrato.android.features.vod.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutViewHolder;
import velrato.android.features.vod.presentation.widget.videocollection.view.VideoWorkoutCollectionWidget;

@DaggerGenerated
public final class DaggerVideoWorkoutViewComponent implements VideoWorkoutViewComponent {

  @Override
  public void injectViewHolder(VideoWorkoutViewHolder viewHolder) {
    throw null;
  }

  @Override
  public void injectCollectionWidget(VideoWorkoutCollectionWidget videoWorkoutCollectionWidget) {
    throw null;
  }

  public static final class Builder {
  }
}
