/*
 * Implements Dagger's MembersInjector for RegisterCoachSurveyFragment, which Dagger calls with an
 * already created fragment to set its injected fields.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.survey.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
})
public final class RegisterCoachSurveyFragment_MembersInjector implements MembersInjector<RegisterCoachSurveyFragment> {
  @Override
  public void injectMembers(RegisterCoachSurveyFragment instance) {
    throw null;
  }
}
