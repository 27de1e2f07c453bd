/*
 * Dagger Factory for WorkoutOverviewPresenter; get constructs a presenter, discards it, then
 * throws NullPointerException, so nothing is returned.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutOverviewPresenter_Factory implements Factory {
  @Override
  public Object get() {
    // The constructor and its side effects run before the throw below.
    new WorkoutOverviewPresenter();

    throw null;
  }
}
