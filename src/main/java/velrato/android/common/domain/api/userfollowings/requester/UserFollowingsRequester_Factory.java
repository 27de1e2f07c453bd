/*
 * Dagger factory for UserFollowingsRequester; the generated component calls get whenever this type
 * must be supplied.
 */
package velrato.android.common.domain.api.userfollowings.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserFollowingsRequester_Factory implements Factory<UserFollowingsRequester> {
  @Override
  public UserFollowingsRequester get() {
    throw null;
  }
}
