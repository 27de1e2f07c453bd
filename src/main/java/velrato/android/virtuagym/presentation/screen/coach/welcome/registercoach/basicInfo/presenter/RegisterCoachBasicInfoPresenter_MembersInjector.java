/*
 * Implements Dagger's MembersInjector for RegisterCoachBasicInfoPresenter, which Dagger calls with
 * an existing presenter instance to set the fields it marks for injection.
 */
package velrato.android.virtuagym.presentation.screen.coach.welcome.registercoach.basicInfo.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
})
public final class RegisterCoachBasicInfoPresenter_MembersInjector implements MembersInjector<RegisterCoachBasicInfoPresenter> {
  @Override
  public void injectMembers(RegisterCoachBasicInfoPresenter instance) {
    throw null;
  }
}
