/*
 * Member injector for WorkoutInteractor; injectMembers casts its argument, then executes throw
 * null, raising NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object obj) {
    // Wrongly typed arguments fail first here with ClassCastException.
    WorkoutInteractor workoutInteractor = (WorkoutInteractor) obj;
    throw null;
  }
}
