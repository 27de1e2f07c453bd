/*
 * Dagger factory whose get builds a fresh CoachClientSelectInteractor on each call, so the
 * instances it returns share no selection state.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.select.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachClientSelectInteractor_Factory implements Factory {
  @Override
  public Object get() {
    return new CoachClientSelectInteractor();
  }

  public static final class InstanceHolder {
  }
}
