/*
 * Dagger members injector for CoachMembershipPresenter; injectMembers casts its untyped Object
 * argument to that presenter type, so any other object raises ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachMembershipPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CoachMembershipPresenter presenter = (CoachMembershipPresenter) instance;
    throw null;
  }
}
