/*
 * Dagger members injector for UserProfilePresenter; injectMembers assigns no fields on the given
 * presenter and ends each call by throwing a NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.profile.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings("rawtypes")
public final class UserProfilePresenter_MembersInjector implements MembersInjector<UserProfilePresenter> {
  @Override
  public void injectMembers(UserProfilePresenter instance) {
    throw null;
  }
}
