/*
 * Dagger MembersInjector for UserFollowersActivity. injectMembers casts its untyped argument to
 * UserFollowersActivity, so passing any other object raises ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.followers.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserFollowersActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    UserFollowersActivity instance = (UserFollowersActivity) o;
    throw null;
  }
}
