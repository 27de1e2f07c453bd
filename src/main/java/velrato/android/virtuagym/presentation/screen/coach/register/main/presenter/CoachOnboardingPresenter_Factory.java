/*
 * Implements Dagger's Factory interface for CoachOnboardingPresenter, whose get() method is the
 * entry point Dagger uses when a component needs that presenter.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachOnboardingPresenter_Factory implements Factory<CoachOnboardingPresenter> {
  @Override
  public CoachOnboardingPresenter get() {
    new CoachOnboardingPresenter();
    throw null;
  }
}
