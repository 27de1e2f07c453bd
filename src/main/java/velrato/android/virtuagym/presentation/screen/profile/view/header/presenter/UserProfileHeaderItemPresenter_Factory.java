/*
 * Dagger factory for UserProfileHeaderItemPresenter; get constructs one presenter, holds no
 * reference to it, and then throws a NullPointerException, so it never returns a presenter.
 */
package velrato.android.virtuagym.presentation.screen.profile.view.header.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserProfileHeaderItemPresenter_Factory implements Factory<UserProfileHeaderItemPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public UserProfileHeaderItemPresenter get() {
    new UserProfileHeaderItemPresenter();
    throw null;
  }
}
