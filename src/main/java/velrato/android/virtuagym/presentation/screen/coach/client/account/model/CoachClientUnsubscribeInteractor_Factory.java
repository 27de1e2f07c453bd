/*
 * Dagger Factory for CoachClientUnsubscribeInteractor; its get() ends in `throw null`, so each
 * call raises a NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachClientUnsubscribeInteractor_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
