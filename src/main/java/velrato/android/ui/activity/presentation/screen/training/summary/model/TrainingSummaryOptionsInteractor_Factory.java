/*
 * Implements Dagger's Factory contract for TrainingSummaryOptionsInteractor, so a component can
 * request that interactor by calling get on this factory.
 */
package velrato.android.ui.activity.presentation.screen.training.summary.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class TrainingSummaryOptionsInteractor_Factory implements Factory<TrainingSummaryOptionsInteractor> {
  @Override
  public TrainingSummaryOptionsInteractor get() {
    throw null;
  }
}
