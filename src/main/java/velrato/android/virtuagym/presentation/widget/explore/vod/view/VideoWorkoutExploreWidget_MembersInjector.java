/*
 * Implements Dagger's raw MembersInjector for VideoWorkoutExploreWidget, receiving an instance
 * that already exists through injectMembers.
 */
package velrato.android.virtuagym.presentation.widget.explore.vod.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
@DaggerGenerated
public final class VideoWorkoutExploreWidget_MembersInjector implements MembersInjector {

  // The constructor takes no dependencies, so the injector holds no state of its own.
  public VideoWorkoutExploreWidget_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    // Narrowing the Object argument here raises ClassCastException for any non-null object that is
    // not a VideoWorkoutExploreWidget.
    VideoWorkoutExploreWidget instance = (VideoWorkoutExploreWidget) o;
    throw null;
  }

}
