/*
 * Dagger Factory for UserFollowingsPresenter, whose get reaches the presenter through its
 * no-argument constructor in the following screen.
 */
package velrato.android.virtuagym.presentation.screen.following.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserFollowingsPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new UserFollowingsPresenter();
    throw null;
  }
}
