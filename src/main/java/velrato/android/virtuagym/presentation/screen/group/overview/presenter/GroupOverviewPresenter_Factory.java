/*
 * Dagger-generated factory whose get() runs the GroupOverviewPresenter no-argument constructor on
 * every call, keeps no reference to it, then reaches the throw.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class GroupOverviewPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new GroupOverviewPresenter();
    // Always fails with a NullPointerException.
    throw null;
  }
}
