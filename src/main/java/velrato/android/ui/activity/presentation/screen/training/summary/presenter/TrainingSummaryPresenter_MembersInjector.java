/*
 * Implements Dagger's MembersInjector contract for TrainingSummaryPresenter, so a component can
 * pass an already built presenter instance to injectMembers.
 */
package velrato.android.ui.activity.presentation.screen.training.summary.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class TrainingSummaryPresenter_MembersInjector implements MembersInjector<TrainingSummaryPresenter> {
  @Override
  public void injectMembers(TrainingSummaryPresenter instance) {
    throw null;
  }
}
