/*
 * Dagger Factory for TrainingDetailsOnboardingPresenter; get creates the presenter with its
 * no-argument constructor.
 */
package velrato.android.ui.activity.presentation.screen.training.onboarding.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrainingDetailsOnboardingPresenter_Factory implements Factory {
  @Override
  public Object get() {
    // Each call builds a fresh presenter; this factory keeps no instance between calls.
    new TrainingDetailsOnboardingPresenter();
    throw null;
  }
}
