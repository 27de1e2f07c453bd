/*
 * Dagger members injector for UserProfileHeaderView; injectMembers assigns nothing on the given
 * view and always exits by throwing a NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.profile.view.header.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings("rawtypes")
public final class UserProfileHeaderView_MembersInjector implements MembersInjector<UserProfileHeaderView> {
  @Override
  public void injectMembers(UserProfileHeaderView instance) {
    throw null;
  }
}
