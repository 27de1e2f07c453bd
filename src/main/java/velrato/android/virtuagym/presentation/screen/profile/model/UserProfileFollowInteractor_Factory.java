/*
 * Dagger factory for UserProfileFollowInteractor; get builds no interactor at all and throws a
 * NullPointerException on each call, so nothing is returned.
 */
package velrato.android.virtuagym.presentation.screen.profile.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProfileFollowInteractor_Factory implements Factory<UserProfileFollowInteractor> {
  @Override
  public UserProfileFollowInteractor get() {
    throw null;
  }
}
