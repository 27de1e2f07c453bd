/*
 * Dagger members injector for CoachClientPerformanceFragment; injectMembers casts the object it is
 * given to that fragment type, so passing any other type fails with ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.performance.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientPerformanceFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CoachClientPerformanceFragment fragment = (CoachClientPerformanceFragment) instance;
    throw null;
  }
}
