/*
 * Dagger-generated members injector for HeartRateGraphPageFragment; injectMembers assigns no
 * fields on the fragment it receives.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.graph.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HeartRateGraphPageFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // An argument of any other type fails here with a ClassCastException, while a null argument
    // passes the cast.
    HeartRateGraphPageFragment fragment = (HeartRateGraphPageFragment) instance;
    // Always fails with a NullPointerException.
    throw null;
  }
}
