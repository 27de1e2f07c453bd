/*
 * Implements Dagger's Factory contract for WorkoutDetailRetrieveInteractor, so a component can
 * obtain that interactor by calling get on it.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutDetailRetrieveInteractor_Factory implements Factory<WorkoutDetailRetrieveInteractor> {
  @Override
  public WorkoutDetailRetrieveInteractor get() {
    throw null;
  }
}
