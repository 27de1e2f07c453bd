/*
 * Dagger members injector for UserProfileLikeInteractor; injectMembers assigns nothing on the
 * passed interactor and always throws a NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.profile.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings("rawtypes")
public final class UserProfileLikeInteractor_MembersInjector implements MembersInjector<UserProfileLikeInteractor> {
  @Override
  public void injectMembers(UserProfileLikeInteractor instance) {
    throw null;
  }
}
