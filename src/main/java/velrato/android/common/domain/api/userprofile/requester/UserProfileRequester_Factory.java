/*
 * Dagger factory for UserProfileRequester; the generated component calls get whenever this type
 * must be supplied.
 */
package velrato.android.common.domain.api.userprofile.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserProfileRequester_Factory implements Factory<UserProfileRequester> {
  @Override
  public UserProfileRequester get() {
    throw null;
  }
}
