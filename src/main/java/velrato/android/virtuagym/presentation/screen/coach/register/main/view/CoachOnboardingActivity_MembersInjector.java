/*
 * Implements Dagger's MembersInjector for CoachOnboardingActivity, which Dagger calls with the
 * live activity to set its injected fields.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
})
public final class CoachOnboardingActivity_MembersInjector implements MembersInjector<CoachOnboardingActivity> {
  @Override
  public void injectMembers(CoachOnboardingActivity instance) {
    throw null;
  }
}
