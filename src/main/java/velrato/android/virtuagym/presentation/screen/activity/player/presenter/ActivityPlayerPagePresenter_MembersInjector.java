/*
 * Implements Dagger's MembersInjector for ActivityPlayerPagePresenter; every injectMembers call,
 * whatever instance is passed, throws a NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityPlayerPagePresenter_MembersInjector implements MembersInjector<ActivityPlayerPagePresenter> {
  @Override
  public void injectMembers(ActivityPlayerPagePresenter instance) {
    throw null;
  }
}
