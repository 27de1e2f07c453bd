/*
 * Implements Dagger's MembersInjector for RegisterCoachBasicInfoFragment, which Dagger calls with
 * an already created fragment instance to set its injected fields.
 */
package velrato.android.virtuagym.presentation.screen.coach.welcome.registercoach.basicInfo.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
})
public final class RegisterCoachBasicInfoFragment_MembersInjector implements MembersInjector<RegisterCoachBasicInfoFragment> {
  @Override
  public void injectMembers(RegisterCoachBasicInfoFragment instance) {
    throw null;
  }
}
