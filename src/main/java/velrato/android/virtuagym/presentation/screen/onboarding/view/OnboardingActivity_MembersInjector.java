/*
 * Dagger members injector for OnboardingActivity; injectMembers leaves the activity unchanged and
 * throws a NullPointerException whenever it is called.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings("rawtypes")
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  @Override
  public void injectMembers(OnboardingActivity instance) {
    throw null;
  }
}
