/*
 * Implements Dagger's raw Factory for VideoWorkoutExplorePresenter, where get() builds the
 * presenter with its no-argument constructor.
 */
package velrato.android.virtuagym.presentation.widget.explore.vod.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class VideoWorkoutExplorePresenter_Factory implements Factory {

  @Override
  public Object get() {
    new VideoWorkoutExplorePresenter();
    throw null;
  }
}
