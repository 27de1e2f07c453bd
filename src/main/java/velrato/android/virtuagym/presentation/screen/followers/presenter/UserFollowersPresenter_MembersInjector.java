/*
 * Dagger MembersInjector for UserFollowersPresenter. injectMembers receives an untyped object and
 * casts it, so any argument that is not that presenter raises ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.followers.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserFollowersPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    UserFollowersPresenter instance = (UserFollowersPresenter) o;
    throw null;
  }
}
