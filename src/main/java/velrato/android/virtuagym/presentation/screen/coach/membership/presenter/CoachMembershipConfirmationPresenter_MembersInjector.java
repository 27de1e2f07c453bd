/*
 * Dagger members injector for CoachMembershipConfirmationPresenter; injectMembers casts its
 * untyped Object argument to that presenter type, so any other object raises ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachMembershipConfirmationPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CoachMembershipConfirmationPresenter presenter = (CoachMembershipConfirmationPresenter) instance;
    throw null;
  }
}
