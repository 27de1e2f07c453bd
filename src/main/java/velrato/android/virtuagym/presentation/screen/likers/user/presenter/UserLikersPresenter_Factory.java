/*
 * Dagger factory for UserLikersPresenter; get() calls the presenter's no-argument constructor on
 * every invocation.
 */
package velrato.android.virtuagym.presentation.screen.likers.user.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserLikersPresenter_Factory implements Factory<UserLikersPresenter> {
  @Override
  public UserLikersPresenter get() {
    new UserLikersPresenter();
    throw null;
  }
}
