/*
 * Implements Dagger's Factory contract for TrainingSummaryPresenter; get starts by building a
 * presenter through its public no-argument constructor.
 */
package velrato.android.ui.activity.presentation.screen.training.summary.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class TrainingSummaryPresenter_Factory implements Factory<TrainingSummaryPresenter> {
  @Override
  public TrainingSummaryPresenter get() {
    new TrainingSummaryPresenter();
    throw null;
  }
}
