/*
 * Member injector for WorkoutOverviewPresenter; injectMembers casts its argument, then executes
 * throw null, which raises NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutOverviewPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object obj) {
    // Objects of another type stop here with ClassCastException.
    WorkoutOverviewPresenter workoutOverviewPresenter = (WorkoutOverviewPresenter) obj;
    throw null;
  }
}
