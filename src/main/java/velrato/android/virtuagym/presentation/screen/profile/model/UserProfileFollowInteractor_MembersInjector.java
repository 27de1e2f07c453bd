/*
 * Dagger members injector for UserProfileFollowInteractor; injectMembers sets no field on the
 * interactor passed in and throws a NullPointerException whenever it is invoked.
 */
package velrato.android.virtuagym.presentation.screen.profile.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings("rawtypes")
public final class UserProfileFollowInteractor_MembersInjector implements MembersInjector<UserProfileFollowInteractor> {
  @Override
  public void injectMembers(UserProfileFollowInteractor instance) {
    throw null;
  }
}
