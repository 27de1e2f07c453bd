/*
 * Dagger members injector for UserProfileRequester; injectMembers is called on an already
 * constructed instance to fill its injected members.
 */
package velrato.android.common.domain.api.userprofile.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserProfileRequester_MembersInjector
    implements MembersInjector<UserProfileRequester> {

  @Override
  public void injectMembers(UserProfileRequester instance) {
    throw null;
  }
}
