/*
 * Dagger MembersInjector for TrainingDetailsOnboardingPresenter, filling dependencies into a
 * presenter that already exists, such as one from TrainingDetailsOnboardingPresenter_Factory.
 */
package velrato.android.ui.activity.presentation.screen.training.onboarding.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrainingDetailsOnboardingPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Cast from raw Object; any other type fails with ClassCastException.
    TrainingDetailsOnboardingPresenter presenter = (TrainingDetailsOnboardingPresenter) instance;
    throw null;
  }
}
