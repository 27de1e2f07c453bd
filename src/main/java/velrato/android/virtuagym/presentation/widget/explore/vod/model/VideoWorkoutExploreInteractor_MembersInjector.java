/*
 * Implements Dagger's raw MembersInjector for VideoWorkoutExploreInteractor, taking an instance
 * that already exists through injectMembers as a plain Object.
 */
package velrato.android.virtuagym.presentation.widget.explore.vod.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Both warnings are muted because the class implements MembersInjector without a type argument.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
@DaggerGenerated
public final class VideoWorkoutExploreInteractor_MembersInjector implements MembersInjector {

  public VideoWorkoutExploreInteractor_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    // A non-null argument of any other type fails here with ClassCastException, while null passes
    // the cast.
    VideoWorkoutExploreInteractor instance = (VideoWorkoutExploreInteractor) o;
    throw null;
  }

}
