package velrato.android.virtuagym.presentation.screen.coach.client.goal;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ElriTecGoalInteractor, accepting an untyped instance.
 */
@DaggerGenerated
public final class ElriTecGoalInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Passing anything but a ElriTecGoalInteractor fails here with ClassCastException.
    ElriTecGoalInteractor interactor = (ElriTecGoalInteractor) instance;
    throw null;
  }
}
