/*
 * Dagger members injector for UserFollowingsRequester; injectMembers is called on an already
 * constructed instance to fill its injected members.
 */
package velrato.android.common.domain.api.userfollowings.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserFollowingsRequester_MembersInjector
    implements MembersInjector<UserFollowingsRequester> {

  @Override
  public void injectMembers(UserFollowingsRequester instance) {
    throw null;
  }
}
