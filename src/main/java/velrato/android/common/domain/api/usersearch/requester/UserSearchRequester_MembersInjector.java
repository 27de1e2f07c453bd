/*
 * Dagger members injector for UserSearchRequester; injectMembers is called on an already
 * constructed instance to fill its injected members.
 */
package velrato.android.common.domain.api.usersearch.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserSearchRequester_MembersInjector
    implements MembersInjector<UserSearchRequester> {

  @Override
  public void injectMembers(UserSearchRequester instance) {
    throw null;
  }
}
