/*
 * Dagger-generated members injector for HeartRateGraphPagePresenter; injectMembers assigns no
 * fields on the presenter it receives.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.graph.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HeartRateGraphPagePresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // An argument of any other type fails here with a ClassCastException, while a null argument
    // passes the cast.
    HeartRateGraphPagePresenter presenter = (HeartRateGraphPagePresenter) instance;
    // Always fails with a NullPointerException.
    throw null;
  }
}
