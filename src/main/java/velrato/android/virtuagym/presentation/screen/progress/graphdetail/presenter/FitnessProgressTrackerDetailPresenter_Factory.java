/*
 * Dagger Factory through which the graph asks for a FitnessProgressTrackerDetailPresenter.
 */
package velrato.android.virtuagym.presentation.screen.progress.graphdetail.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FitnessProgressTrackerDetailPresenter_Factory
    implements Factory<FitnessProgressTrackerDetailPresenter> {
  @Override
  public FitnessProgressTrackerDetailPresenter get() {
    // The constructor runs, but its result is not kept, and get() then throws a
    // NullPointerException through throw null.
    new FitnessProgressTrackerDetailPresenter();
    throw null;
  }
}
