/*
 * Implements Dagger's MembersInjector for CoachOnboardingPresenter, which Dagger calls with an
 * existing presenter to set the fields it marks for injection.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
})
public final class CoachOnboardingPresenter_MembersInjector implements MembersInjector<CoachOnboardingPresenter> {
  @Override
  public void injectMembers(CoachOnboardingPresenter instance) {
    throw null;
  }
}
