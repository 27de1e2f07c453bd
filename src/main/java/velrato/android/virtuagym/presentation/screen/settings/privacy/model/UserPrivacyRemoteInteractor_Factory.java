/*
 * Its get method constructs nothing and throws a NullPointerException as soon as it runs, so
 * requesting an interactor through this factory never yields one.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * A {@link Factory} for {@link UserPrivacyRemoteInteractor}.
 */
@DaggerGenerated
public final class UserPrivacyRemoteInteractor_Factory
    implements Factory<UserPrivacyRemoteInteractor> {
  @Override
  public UserPrivacyRemoteInteractor get() {
    throw null;
  }
}
