/*
 * Implements Dagger's MembersInjector for RegisterNewCoachPresenter, which Dagger calls with an
 * existing presenter to set the fields it marks for injection.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
})
public final class RegisterNewCoachPresenter_MembersInjector implements MembersInjector<RegisterNewCoachPresenter> {
  @Override
  public void injectMembers(RegisterNewCoachPresenter instance) {
    throw null;
  }
}
