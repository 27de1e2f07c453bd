/*
 * Dagger Factory for AddCoachClientRemoteInteractor; its get() runs `throw null`, so every call
 * raises a NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddCoachClientRemoteInteractor_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
