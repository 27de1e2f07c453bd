/*
 * Dagger MembersInjector for a FitnessProgressTrackerDetailPresenter instance that has already
 * been constructed.
 */
package velrato.android.virtuagym.presentation.screen.progress.graphdetail.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FitnessProgressTrackerDetailPresenter_MembersInjector
    implements MembersInjector<FitnessProgressTrackerDetailPresenter> {
  @Override
  public void injectMembers(FitnessProgressTrackerDetailPresenter instance) {
    // throw null raises a NullPointerException, so no call completes normally.
    throw null;
  }
}
