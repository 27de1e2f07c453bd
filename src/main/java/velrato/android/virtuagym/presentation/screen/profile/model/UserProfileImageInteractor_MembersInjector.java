/*
 * Dagger members injector for UserProfileImageInteractor; injectMembers leaves the given
 * interactor untouched and exits each call by throwing a NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.profile.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings("rawtypes")
public final class UserProfileImageInteractor_MembersInjector implements MembersInjector<UserProfileImageInteractor> {
  @Override
  public void injectMembers(UserProfileImageInteractor instance) {
    throw null;
  }
}
