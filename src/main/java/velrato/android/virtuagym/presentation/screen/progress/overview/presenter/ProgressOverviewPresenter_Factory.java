/*
 * Dagger Factory through which the graph asks for a ProgressOverviewPresenter.
 */
package velrato.android.virtuagym.presentation.screen.progress.overview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ProgressOverviewPresenter_Factory implements Factory<ProgressOverviewPresenter> {
  @Override
  public ProgressOverviewPresenter get() {
    // The presenter's constructor runs, but the reference is not kept, and get() then throws a
    // NullPointerException.
    new ProgressOverviewPresenter();
    throw null;
  }
}
