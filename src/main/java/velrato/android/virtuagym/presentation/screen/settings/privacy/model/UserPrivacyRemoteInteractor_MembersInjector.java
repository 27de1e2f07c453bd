/*
 * Its injectMembers method takes the instance Dagger passes in and throws a NullPointerException
 * straight away, so nothing is read from or written to that instance.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * A {@link MembersInjector} for {@link UserPrivacyRemoteInteractor}
 */
@DaggerGenerated
public final class UserPrivacyRemoteInteractor_MembersInjector
    implements MembersInjector<UserPrivacyRemoteInteractor> {
  @Override
  public void injectMembers(UserPrivacyRemoteInteractor instance) {
    throw null;
  }
}
