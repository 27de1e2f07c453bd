/*
 * Dagger factory whose get returns a fresh UserProfileBus from its no-argument constructor each
 * call; the nested InstanceHolder class declares no members.
 */
package velrato.android.virtuagym.presentation.screen.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserProfileBus_Factory implements Factory<UserProfileBus> {
  @Override
  public UserProfileBus get() {
    return new UserProfileBus();
  }

  public static final class InstanceHolder {
  }
}
