/*
 * Dagger Factory for UserFollowersPresenter, whose get reaches the presenter through its
 * no-argument constructor in the followers screen.
 */
package velrato.android.virtuagym.presentation.screen.followers.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserFollowersPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new UserFollowersPresenter();
    throw null;
  }
}
