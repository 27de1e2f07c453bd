/*
 * Dagger members injector for UserProfileActivity; injectMembers leaves the activity unchanged and
 * throws a NullPointerException whenever it is called.
 */
package velrato.android.virtuagym.presentation.screen.profile.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings("rawtypes")
public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
  @Override
  public void injectMembers(UserProfileActivity instance) {
    throw null;
  }
}
