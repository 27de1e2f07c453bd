/*
 * Dagger members injector for CoachClientPlanFragment; injectMembers casts the object it is given
 * to that fragment type, so passing any other type fails with ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.plan.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientPlanFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CoachClientPlanFragment fragment = (CoachClientPlanFragment) instance;
    throw null;
  }
}
