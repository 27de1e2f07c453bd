/*
 * Dagger Factory for CoachClientGoalInteractor; a component calls get() when it needs the
 * interactor.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.goal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachClientGoalInteractor_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
