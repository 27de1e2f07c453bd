/*
 * Implements Dagger's Factory interface for RegisterCoachSurveyPresenter, whose get() method is
 * the entry point Dagger uses whenever a component needs that survey presenter.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.survey.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterCoachSurveyPresenter_Factory implements Factory<RegisterCoachSurveyPresenter> {
  @Override
  public RegisterCoachSurveyPresenter get() {
    new RegisterCoachSurveyPresenter();
    throw null;
  }
}
