/*
 * Dagger Factory for CoachClientPerformancePresenter; get() builds the presenter with its
 * no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.performance.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachClientPerformancePresenter_Factory implements Factory {
  @Override
  public Object get() {
    new CoachClientPerformancePresenter();
    throw null;
  }
}
