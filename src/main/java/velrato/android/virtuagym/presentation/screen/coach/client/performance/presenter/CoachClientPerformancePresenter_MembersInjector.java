/*
 * Dagger MembersInjector for CoachClientPerformancePresenter. injectMembers casts the Object it
 * receives to the presenter, so any other type fails with ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.performance.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientPerformancePresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CoachClientPerformancePresenter presenter = (CoachClientPerformancePresenter) instance;
    throw null;
  }
}
