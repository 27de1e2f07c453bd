/*
 * Implements Dagger's MembersInjector for RegisterNewCoachInteractor, the hook Dagger calls to
 * fill the injectable fields of an instance that is already constructed.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
})
public final class RegisterNewCoachInteractor_MembersInjector implements MembersInjector<RegisterNewCoachInteractor> {
  @Override
  public void injectMembers(RegisterNewCoachInteractor instance) {
    throw null;
  }
}
