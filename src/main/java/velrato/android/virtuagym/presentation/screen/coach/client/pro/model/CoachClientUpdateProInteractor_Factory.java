/*
 * Dagger factory that is meant to supply CoachClientUpdateProInteractor instances to the
 * dependency graph.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.pro.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachClientUpdateProInteractor_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
