/*
 * Dagger Factory for GroupDetailPresenter, whose get reaches the presenter through its no-argument
 * constructor in the group detail screen.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class GroupDetailPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new GroupDetailPresenter();
    throw null;
  }
}
