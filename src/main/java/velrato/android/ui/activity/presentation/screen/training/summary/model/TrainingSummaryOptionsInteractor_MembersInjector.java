/*
 * Implements Dagger's MembersInjector contract for TrainingSummaryOptionsInteractor, so a
 * component can pass an already built interactor instance to injectMembers.
 */
package velrato.android.ui.activity.presentation.screen.training.summary.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class TrainingSummaryOptionsInteractor_MembersInjector implements MembersInjector<TrainingSummaryOptionsInteractor> {
  @Override
  public void injectMembers(TrainingSummaryOptionsInteractor instance) {
    throw null;
  }
}
