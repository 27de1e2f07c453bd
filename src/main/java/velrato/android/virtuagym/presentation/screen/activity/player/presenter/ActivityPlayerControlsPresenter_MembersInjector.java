/*
 * Implements Dagger's MembersInjector for ActivityPlayerControlsPresenter; every injectMembers
 * call, whatever instance is passed, throws a NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityPlayerControlsPresenter_MembersInjector implements MembersInjector<ActivityPlayerControlsPresenter> {
  @Override
  public void injectMembers(ActivityPlayerControlsPresenter instance) {
    throw null;
  }
}
