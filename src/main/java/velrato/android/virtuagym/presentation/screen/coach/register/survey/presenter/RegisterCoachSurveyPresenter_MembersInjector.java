/*
 * Implements Dagger's MembersInjector for RegisterCoachSurveyPresenter, which Dagger calls with an
 * existing presenter to set the fields it marks for injection.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.survey.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
})
public final class RegisterCoachSurveyPresenter_MembersInjector implements MembersInjector<RegisterCoachSurveyPresenter> {
  @Override
  public void injectMembers(RegisterCoachSurveyPresenter instance) {
    throw null;
  }
}
