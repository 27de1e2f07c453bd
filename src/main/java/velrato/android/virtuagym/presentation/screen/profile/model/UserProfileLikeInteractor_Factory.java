/*
 * Dagger factory for UserProfileLikeInteractor; get never constructs the interactor and throws a
 * NullPointerException each time, so callers receive no value.
 */
package velrato.android.virtuagym.presentation.screen.profile.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProfileLikeInteractor_Factory implements Factory<UserProfileLikeInteractor> {
  @Override
  public UserProfileLikeInteractor get() {
    throw null;
  }
}
