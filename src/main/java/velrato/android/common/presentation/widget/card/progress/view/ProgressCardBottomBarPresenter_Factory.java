/*
 * Dagger's Factory binding for ProgressCardBottomBarPresenter. get() builds a fresh presenter on
 * every call through its no-argument constructor, so separate calls never share an instance.
 */
package velrato.android.common.presentation.widget.card.progress.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ProgressCardBottomBarPresenter_Factory
    implements Factory<ProgressCardBottomBarPresenter> {
  @Override
  public ProgressCardBottomBarPresenter get() {
    return new ProgressCardBottomBarPresenter();
  }

  public static final class InstanceHolder {
  }
}
