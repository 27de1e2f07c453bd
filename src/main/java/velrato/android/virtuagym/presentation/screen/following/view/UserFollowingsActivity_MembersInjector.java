/*
 * Dagger MembersInjector for UserFollowingsActivity. injectMembers casts its untyped argument to
 * UserFollowingsActivity, so passing any other object raises ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.following.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserFollowingsActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    UserFollowingsActivity instance = (UserFollowingsActivity) o;
    throw null;
  }
}
