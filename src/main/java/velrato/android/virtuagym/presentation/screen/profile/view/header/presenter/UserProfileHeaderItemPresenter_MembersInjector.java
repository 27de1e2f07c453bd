/*
 * Dagger members injector for UserProfileHeaderItemPresenter; injectMembers assigns no
 * dependencies to the given presenter and, on each call, exits by throwing a NullPointerException
 * through throw null.
 */
package velrato.android.virtuagym.presentation.screen.profile.view.header.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings("rawtypes")
public final class UserProfileHeaderItemPresenter_MembersInjector implements MembersInjector<UserProfileHeaderItemPresenter> {
  @Override
  public void injectMembers(UserProfileHeaderItemPresenter instance) {
    throw null;
  }
}
