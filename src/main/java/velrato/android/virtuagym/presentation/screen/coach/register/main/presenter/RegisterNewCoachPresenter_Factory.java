/*
 * Implements Dagger's Factory interface for RegisterNewCoachPresenter, whose get() method is the
 * entry point Dagger uses whenever that presenter must be provided.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterNewCoachPresenter_Factory implements Factory<RegisterNewCoachPresenter> {
  @Override
  public RegisterNewCoachPresenter get() {
    new RegisterNewCoachPresenter();
    throw null;
  }
}
