/*
 * Implements Dagger's MembersInjector for ActivityPlayerPresenter; every call to injectMembers
 * throws a NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityPlayerPresenter_MembersInjector implements MembersInjector<ActivityPlayerPresenter> {
  @Override
  public void injectMembers(ActivityPlayerPresenter instance) {
    throw null;
  }
}
