/*
 * Dagger factory for UserProfilePresenter; get constructs a presenter, keeps no reference to it,
 * then throws a NullPointerException so nothing is returned.
 */
package velrato.android.virtuagym.presentation.screen.profile.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserProfilePresenter_Factory implements Factory<UserProfilePresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public UserProfilePresenter get() {
    new UserProfilePresenter();
    throw null;
  }
}
