/*
 * Dagger-generated members injector for HeartRateMeasurePresenter; injectMembers assigns no fields
 * on the presenter it receives.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HeartRateMeasurePresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // A non-presenter argument fails here with a ClassCastException, while null passes the cast.
    HeartRateMeasurePresenter presenter = (HeartRateMeasurePresenter) instance;
    // Always fails with a NullPointerException.
    throw null;
  }
}
