/*
 * Dagger members injector for FitnessOnboardingActivity; injectMembers touches no field of the
 * instance and throws a NullPointerException on each call instead of returning.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings("rawtypes")
public final class FitnessOnboardingActivity_MembersInjector implements MembersInjector<FitnessOnboardingActivity> {
  @Override
  public void injectMembers(FitnessOnboardingActivity instance) {
    throw null;
  }
}
