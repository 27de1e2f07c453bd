/*
 * Dagger factory for UserProfileImageInteractor; get creates no instance and throws a
 * NullPointerException on every call instead of returning an interactor.
 */
package velrato.android.virtuagym.presentation.screen.profile.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProfileImageInteractor_Factory implements Factory<UserProfileImageInteractor> {
  @Override
  public UserProfileImageInteractor get() {
    throw null;
  }
}
