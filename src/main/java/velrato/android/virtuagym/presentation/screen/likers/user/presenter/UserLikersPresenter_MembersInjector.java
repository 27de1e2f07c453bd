/*
 * Dagger members injector for UserLikersPresenter; injectMembers takes a presenter that already
 * exists and does not build a new one.
 */
package velrato.android.virtuagym.presentation.screen.likers.user.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserLikersPresenter_MembersInjector implements MembersInjector<UserLikersPresenter> {
  @Override
  public void injectMembers(UserLikersPresenter instance) {
    throw null;
  }
}
