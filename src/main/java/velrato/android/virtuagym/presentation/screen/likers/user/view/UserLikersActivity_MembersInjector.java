/*
 * Dagger members injector for UserLikersActivity; injectMembers is handed an existing instance, so
 * no constructor call appears here.
 */
package velrato.android.virtuagym.presentation.screen.likers.user.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserLikersActivity_MembersInjector implements MembersInjector<UserLikersActivity> {
  @Override
  public void injectMembers(UserLikersActivity instance) {
    throw null;
  }
}
