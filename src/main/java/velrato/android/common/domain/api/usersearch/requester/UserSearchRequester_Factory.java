/*
 * Dagger factory for UserSearchRequester; the generated component calls get whenever this type
 * must be supplied.
 */
package velrato.android.common.domain.api.usersearch.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserSearchRequester_Factory implements Factory<UserSearchRequester> {
  @Override
  public UserSearchRequester get() {
    throw null;
  }
}
