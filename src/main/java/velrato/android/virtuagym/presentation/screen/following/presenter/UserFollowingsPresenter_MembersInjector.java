/*
 * Dagger MembersInjector for UserFollowingsPresenter. injectMembers receives an untyped object and
 * casts it, so any argument that is not that presenter raises ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.following.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserFollowingsPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    UserFollowingsPresenter instance = (UserFollowingsPresenter) o;
    throw null;
  }
}
