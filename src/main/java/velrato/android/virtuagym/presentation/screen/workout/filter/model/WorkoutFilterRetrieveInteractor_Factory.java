/*
 * Implements Dagger's Factory contract for WorkoutFilterRetrieveInteractor, and get() is what the
 * injection graph calls to supply this interactor.
 */
package velrato.android.virtuagym.presentation.screen.workout.filter.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutFilterRetrieveInteractor_Factory implements Factory<WorkoutFilterRetrieveInteractor> {
  @Override
  public WorkoutFilterRetrieveInteractor get() {
    throw null;
  }
}
