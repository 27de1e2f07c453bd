/*
 * Implements Dagger's raw MembersInjector for VideoWorkoutExplorePresenter, receiving the target
 * instance through injectMembers as a plain Object.
 */
package velrato.android.virtuagym.presentation.widget.explore.vod.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * The raw MembersInjector type is what makes these two warnings appear.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
@DaggerGenerated
public final class VideoWorkoutExplorePresenter_MembersInjector implements MembersInjector {

  public VideoWorkoutExplorePresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    // The cast comes first, so a non-null object of another type stops the call with
    // ClassCastException.
    VideoWorkoutExplorePresenter instance = (VideoWorkoutExplorePresenter) o;
    throw null;
  }

}
