/*
 * Dagger members injector for CoachClientPlanPresenter; injectMembers casts the object it is given
 * to that presenter type, so passing any other type fails with ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.plan.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientPlanPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CoachClientPlanPresenter presenter = (CoachClientPlanPresenter) instance;
    throw null;
  }
}
