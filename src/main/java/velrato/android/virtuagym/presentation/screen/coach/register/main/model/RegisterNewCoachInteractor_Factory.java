/*
 * Implements Dagger's Factory interface for RegisterNewCoachInteractor, whose get() method is the
 * entry point Dagger uses to provide that type.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterNewCoachInteractor_Factory implements Factory<RegisterNewCoachInteractor> {
  @Override
  public RegisterNewCoachInteractor get() {
    throw null;
  }
}
