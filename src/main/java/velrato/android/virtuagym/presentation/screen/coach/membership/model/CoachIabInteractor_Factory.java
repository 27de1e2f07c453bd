/*
 * Dagger factory linked to CoachIabInteractor; its get method builds a new CoachIabInteractor with
 * the no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachIabInteractor_Factory implements Factory {
  @Override
  public Object get() {
    new CoachIabInteractor();
    throw null;
  }
}
