/*
 * Dagger-generated members injector for HeartRateGraphView; injectMembers assigns no fields on the
 * view it receives.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HeartRateGraphView_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Any other type fails here with a ClassCastException; null passes the cast.
    HeartRateGraphView view = (HeartRateGraphView) instance;
    // Always fails with a NullPointerException.
    throw null;
  }
}
