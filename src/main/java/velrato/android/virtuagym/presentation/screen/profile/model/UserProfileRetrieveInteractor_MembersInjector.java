/*
 * Dagger members injector for UserProfileRetrieveInteractor; injectMembers sets no dependency on
 * the interactor it receives and throws a NullPointerException every time it runs.
 */
package velrato.android.virtuagym.presentation.screen.profile.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings("rawtypes")
public final class UserProfileRetrieveInteractor_MembersInjector implements MembersInjector<UserProfileRetrieveInteractor> {
  @Override
  public void injectMembers(UserProfileRetrieveInteractor instance) {
    throw null;
  }
}
