/*
 * Dagger MembersInjector for FitnessProgressTrackerDetailActivity, acting on an activity instance
 * created outside this class.
 */
package velrato.android.virtuagym.presentation.screen.progress.graphdetail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FitnessProgressTrackerDetailActivity_MembersInjector
    implements MembersInjector<FitnessProgressTrackerDetailActivity> {
  @Override
  public void injectMembers(FitnessProgressTrackerDetailActivity instance) {
    // Every call ends in a NullPointerException from throw null.
    throw null;
  }
}
