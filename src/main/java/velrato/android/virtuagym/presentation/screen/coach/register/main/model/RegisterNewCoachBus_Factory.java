/*
 * Supplies RegisterNewCoachBus objects to Dagger through its Factory interface.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterNewCoachBus_Factory implements Factory<RegisterNewCoachBus> {
  @Override
  public RegisterNewCoachBus get() {
    // Nothing is cached here, so every get() call returns a new, separate bus object.
    return new RegisterNewCoachBus();
  }

  public static final class InstanceHolder {
  }
}
