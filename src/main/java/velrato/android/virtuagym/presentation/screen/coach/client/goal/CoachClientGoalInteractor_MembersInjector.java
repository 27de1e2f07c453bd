/*
 * Dagger MembersInjector for CoachClientGoalInteractor. injectMembers takes the instance as Object
 * and casts it to the interactor, so any other type fails with ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.goal;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientGoalInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CoachClientGoalInteractor interactor = (CoachClientGoalInteractor) instance;
    throw null;
  }
}
