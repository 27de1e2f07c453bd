/*
 * Dagger factory for UserProfileRetrieveInteractor; get builds no interactor and throws a
 * NullPointerException on each call, so it has no normal result.
 */
package velrato.android.virtuagym.presentation.screen.profile.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProfileRetrieveInteractor_Factory implements Factory<UserProfileRetrieveInteractor> {
  @Override
  public UserProfileRetrieveInteractor get() {
    throw null;
  }
}
