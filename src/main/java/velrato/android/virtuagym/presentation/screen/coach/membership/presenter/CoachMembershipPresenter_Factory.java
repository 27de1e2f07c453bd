/*
 * Dagger factory linked to CoachMembershipPresenter; its get method creates a new presenter
 * through the no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachMembershipPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new CoachMembershipPresenter();
    throw null;
  }
}
